package app.theme

import android.content.Context
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt

/** Colours read from the context's theme. */
object ThemeColors {
    /** The colour of the theme attribute, or 0 when the theme has none. */
    @JvmStatic
    @ColorInt
    fun getThemeColor(context: Context, @AttrRes attr: Int): Int {
        val value = TypedValue()
        return if (context.theme.resolveAttribute(attr, value, true)) {
            if (value.resourceId != 0) context.getColor(value.resourceId) else value.data
        } else 0
    }

    /** The colour for dividers: the theme's colorControlNormal. */
    @JvmStatic
    @ColorInt
    fun getDividerColor(context: Context): Int = getThemeColor(context, android.R.attr.colorControlNormal)
}
