package drawables

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import app.calendar.AppHelpers

/** Tints the drawable with the colour (a colour value, not a resource). */
fun Drawable.tint(@androidx.annotation.ColorInt color: Int) = setTint(color)

/** Tints the drawable with the colour resource. */
fun Drawable.tint(context: Context, @ColorRes colorRes: Int) {
    AppHelpers.tintDrawableRes(this, context, colorRes)
}
