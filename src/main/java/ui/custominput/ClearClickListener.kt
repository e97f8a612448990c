/*
 * Passes a click on the attached view to the input view's help icon listener, when one is set.
 */
package ui.custominput

import android.view.View
import com.cydador.android.core.ui.views.custominput.CustomInputView

class ClearClickListener(private val inputView: CustomInputView) : View.OnClickListener {
    override fun onClick(view: View) {
        inputView.helpIconClickListener?.onHelpIconClick()
    }
}
