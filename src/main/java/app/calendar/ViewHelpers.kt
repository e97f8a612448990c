package app.calendar

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import java.util.Date

// Kotlin forms of the view and date helpers in AppHelpers and ModelConverters, as their callers
// call them.

/** dp to pixels by the system display density. */
fun dpToPxSystem(dp: Int): Int = ModelConverters.dpToPxSystem(dp)

/** Sets the compound drawables; with colorRes they are tinted and set relative. */
fun TextView.setDrawables(@DrawableRes start: Int = 0, @DrawableRes top: Int = 0, @DrawableRes end: Int = 0,
                          @DrawableRes bottom: Int = 0, @ColorRes colorRes: Int? = null) {
    AppHelpers.setDrawables(this, start, top, end, bottom, colorRes, 0)
}

/** Sets (or with show false removes) the end icon, tinted when tintRes is given. */
fun setEndIconTintedOptional(view: TextView, @DrawableRes iconRes: Int, @ColorRes tintRes: Int? = null, show: Boolean = true) {
    AppHelpers.setEndIconTinted(view, iconRes, tintRes, show)
}

/** Tints the drawable with the colour resource. */
fun Drawable.tintDrawableRes(context: Context, @ColorRes tintRes: Int) {
    AppHelpers.tintDrawableRes(this, context, tintRes)
}

/** The date as an offset date-time in the system default zone. */
fun Date.toOffsetDateTime(): org.threeten.bp.LocalDateTime = AppHelpers.toOffsetDateTime(this)

/** The date's day in the system default zone. */
fun Date.toLocalDateTime(): org.threeten.bp.LocalDate = AppHelpers.toLocalDateTime(this)
