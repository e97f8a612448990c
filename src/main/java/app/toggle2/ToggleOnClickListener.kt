/*
 * Clicking selects item 1 of the attached LargeToggleView, whichever view was clicked.
 */
package app.toggle2

import android.view.View
import com.cydador.android.core.ui.views.toggle.LargeToggleView

class ToggleOnClickListener(val toggleView: LargeToggleView) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        toggleView.selectItem(1)
    }
}
