package app.ui2

import android.view.View

/** Shows the check icon of a selected option (an unselected one is hidden by its caller). */
fun View.setIconState() {
    visibility = View.VISIBLE
}

/** Shows the view (VISIBLE). */
fun View.makeVisible() {
    visibility = View.VISIBLE
}
