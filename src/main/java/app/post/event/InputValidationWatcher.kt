/*
 * Enables the POSITIVE button only while the validator accepts the input.
 */
package app.post.event

import com.afollestad.materialdialogs.DialogAction
import d3.g_2

class InputValidationWatcher(
        private val validator: ((String) -> Boolean)?,
        private val onValid: (String) -> Unit
) : g_2.c_2 {
    override fun a(dialog: g_2, input: CharSequence) {
        val positiveButton = dialog.c(DialogAction.POSITIVE)
        if (validator != null && validator.invoke(input.toString()) != true) positiveButton.isEnabled = false
        else {
            positiveButton.isEnabled = true
            // With no validator, every input is accepted and forwarded to onValid at once; with
            // one, onValid never runs here.
            if (validator == null) onValid.invoke(input.toString())
        }
    }
}
