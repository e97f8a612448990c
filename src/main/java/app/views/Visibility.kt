package app.views

import android.view.View
import app.ui2.setVisible

/** Shows the view (app.ui2's setVisible), as the non-member padoq view calls it. */
fun View.setVisibility() = setVisible()
