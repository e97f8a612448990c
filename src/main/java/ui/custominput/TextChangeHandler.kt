/*
 * Keeps the floating label in step with the text. Empty text collapses a raised label and restores
 * labelText, while non-empty text raises a lowered label. Neither call repeats while the label is
 * already in that state.
 */
package ui.custominput

import com.cydador.android.core.ui.views.custominput.CustomInputView

class TextChangeHandler(private val inputView: CustomInputView) : Function1<CharSequence, Unit> {
    override fun invoke(text: CharSequence) {
        if (text.isEmpty()) {
            if (inputView.labelRaised) {
                CustomInputView.collapseLabel(inputView)
                inputView.label.text = inputView.labelText
            }
        }
        if (text.length > 0) {
            if (!inputView.labelRaised) {
                CustomInputView.raiseLabel(inputView)
            }
        }
    }
}
