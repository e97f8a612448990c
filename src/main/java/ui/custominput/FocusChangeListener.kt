package ui.custominput

import android.view.View
import com.cydador.android.core.ui.views.custominput.CustomInputView

/**
 * Handles focus changes. If the value is not empty the label will remain raised.
 */
class FocusChangeListener(private val inputView: CustomInputView) :
    View.OnFocusChangeListener {
    /**
     * The label rises on focus only when the field is empty. On losing focus it collapses only
     * when empty, so typed text keeps it raised.
     */
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        if (hasFocus) {
            if (inputView.editText.getText() == null || inputView.editText.getText().isEmpty()) {
                CustomInputView.raiseLabel(inputView)
            }
        } else if (inputView.editText.getText() == null || inputView.editText.getText().isEmpty()) {
            CustomInputView.collapseLabel(inputView)
        }
    }
}
