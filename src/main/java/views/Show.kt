package views

import android.view.View
import app.ui2.setVisible

/** Makes the view visible, as app.ui2's setVisible does, under the name the loading bars import. */
fun View.show() = setVisible(true)
