package app.history

import android.view.View

/** Sets the named sides of this view's padding; the sides left out keep their current padding. */
fun View.applyPadding(
    left: Int = paddingLeft,
    top: Int = paddingTop,
    right: Int = paddingRight,
    bottom: Int = paddingBottom
) = setPadding(left, top, right, bottom)
