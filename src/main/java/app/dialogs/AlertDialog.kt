package app.dialogs

/**
 * A shown dialog with a title, content and up to two buttons, over the framework's AlertDialog.
 * Pressing a button calls its listener and leaves dismissing to the listener.
 */
open class AlertDialog(val dialog: android.app.AlertDialog) {

    /** Called when a dialog button is pressed. */
    interface DialogButtonListener {
        fun onClick(dialog: AlertDialog, action: DialogAction)
    }

    /** Called as the text of an input dialog changes. */
    interface InputCallback {
        fun onTextChanged(dialog: AlertDialog?, charSequence: CharSequence?)
    }

    val isShowing: Boolean get() = dialog.isShowing

    fun dismiss() {
        dialog.dismiss()
    }
}
