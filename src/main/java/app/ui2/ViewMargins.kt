package app.ui2

import android.view.View
import android.view.ViewGroup

/** Sets the given margins of a view whose layout params take margins; the others are kept. */
fun View.setMargins(left: Int? = null, top: Int? = null, right: Int? = null, bottom: Int? = null) {
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    params.setMargins(
        left ?: params.leftMargin,
        top ?: params.topMargin,
        right ?: params.rightMargin,
        bottom ?: params.bottomMargin
    )
    layoutParams = params
}

/** Sets all four margins of a view whose layout params take margins. */
fun View.applyMargins(left: Int, top: Int, right: Int, bottom: Int) = setMargins(left, top, right, bottom)
