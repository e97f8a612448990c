/*
 * Singleton AlertDialog input callback whose onTextChanged ignores the dialog and text.
 */
package app.ui.text

import app.dialogs.AlertDialog

object NoOpTextListener : AlertDialog.InputCallback {
    override fun onTextChanged(dialog: AlertDialog?, charSequence: CharSequence?) {
    }
}
