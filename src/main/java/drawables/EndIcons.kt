package drawables

import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import app.calendar.AppHelpers

/** Sets (or with show false removes) the end icon, tinted when tintRes is given. */
fun TextView.setEndIconTintedOptional(@DrawableRes iconRes: Int, @ColorRes tintRes: Int? = null, show: Boolean = true) {
    AppHelpers.setEndIconTinted(this, iconRes, tintRes, show)
}
