// AndroidX's DrawableCompat.setTint as the extension the calendar screen calls; hands on to AndroidX.
package calendarcore

import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.core.graphics.drawable.DrawableCompat

fun Drawable.applyTint(@ColorInt color: Int) = DrawableCompat.setTint(this, color)
