package calendarcore

import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import app.calendar.AppHelpers

/** AppHelpers.applyTint as the extension the calendar screen calls. */
fun Drawable.applyTint(@ColorInt color: Int) = AppHelpers.applyTint(this, color)
