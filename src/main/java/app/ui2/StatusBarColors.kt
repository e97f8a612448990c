package app.ui2

import android.app.Activity
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes

/** Colours the activity's status bar from a colour resource. */
fun Activity.setStatusBarColor2(@ColorRes colorRes: Int) = SystemBars.setStatusBarColor(this, colorRes)

/** Colours the activity's status bar with a resolved colour. */
fun Activity.updateStatusBarColor(@ColorInt color: Int) {
    window.statusBarColor = color
}
