package app.ui

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.cydador.android.shared.ui.PinView

/**
 * Each box keeps a leading space while empty. Typing a character makes it length 2, and
 * afterTextChanged trims it back to one.
 */
class PinTextWatcher(val pinView: PinView, val currentBox: EditText, val previousBox: EditText?, val nextBox: EditText?) : TextWatcher {
    override fun onTextChanged(sequence: CharSequence, p1: Int, p2: Int, p3: Int) {

        // we need to handle the first "dummy" space that shouldn't really be here being replaced
        if (sequence.length == 2) {
            // this is what we want, the dummy space being replaced with an actual character, so just ignore this
            return
        }

        val previous = previousBox

        // A blank or emptied box moves focus back; on the first box, previousBox is null and
        // nothing happens.
        if (sequence.length == 0 || iz.h_2.r(sequence)) {
            previous?.requestFocus()
        } else {
            val next = nextBox
            if (next != null) {
                next.requestFocus()
            } else {

                // Completion is reported only from the last box, and only once the pin has six
                // characters.
                if (this.pinView.pin.length == 6) {
                    val listener: PinView.PinEnteredListener? = pinView.pinEnteredListener
                    listener?.onPinEntered(pinView.pin) ?: x00.a_2.a.g("Pin finished " + this.pinView.pin + " but no listener set")
                }
            }
        }
    }

    override fun beforeTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {}

    override fun afterTextChanged(editable: Editable) {
        val length = editable.length

        if (length == 2) {
            // we need to place cursor after the actual character and ignore the "dummy" space
            this.currentBox.setSelection(editable.length)

            // remove the leading "dummy" space
            editable.delete(0, 1)
        } else if (editable.length == 0) {
            // Restoring the space to an emptied box keeps the length-2 path working for the next
            // keystroke.
            editable.insert(0, " ")
        }
    }
}
