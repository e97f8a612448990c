package drawables

import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import app.calendar.AppHelpers

/** Sets the end icon, tinted with tint when given (AppHelpers.setEndIconTinted's job). */
fun TextView.rightDrawable(@DrawableRes iconRes: Int, @ColorRes tint: Int? = null) =
    AppHelpers.setEndIconTinted(this, iconRes, tint, true)
