package app.cydador.creation

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.widget.CompoundButton
import androidx.annotation.StringRes

/**
 * The helpers of AppHelper.kt in the form that their Java-style callers call them: the receiver
 * of an extension comes first, and a trailing defaults mask marks arguments left at their default.
 */
object AppHelper {
    /** Shows a short toast with the string resource. */
    @JvmStatic
    fun showToastRes(context: Context, @StringRes messageStringId: Int) = showToast(context, messageStringId)

    /** The value, or null when it equals other. */
    @JvmStatic
    fun nullIfEquals(value: Int, other: Int): Int? = value.nullIfEqual(other)

    /** The drawable of attribute id; with bit 2 of defaults set, default takes its own default, -1 (none). */
    @JvmStatic
    fun loadDrawableWithDefault(attributes: TypedArray, context: Context, id: Int, default: Int, defaults: Int): Drawable? =
            attributes.loadDrawable(context, id, if (defaults and 4 != 0) -1 else default)

    /** The button's background: checked shows checked, any other state unchecked. */
    @JvmStatic
    fun setCheckedBackground(button: CompoundButton, checked: Drawable?, unchecked: Drawable?) =
            button.setCheckedBackground(checked, unchecked)
}
