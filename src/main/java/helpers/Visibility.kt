package helpers

import android.view.View
import app.ui2.setVisible as setShown

/** Shows the view, or hides it (GONE) when visible is false, as app.ui2's setVisible does. */
fun View.setVisible(visible: Boolean = true) = setShown(visible)

/** Shows the view. */
fun View.show() = setShown(true)
