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

    /** Builds a dialog with a title, a message and one positive button, and shows it. */
    class AlertDialogBuilder(val context: android.content.Context) {
        var titleRes = 0
        var messageRes = 0
        var positiveButton = 0
        var positiveListener: DialogButtonListener? = null

        fun show(): AlertDialog {
            val builder = PromptDialog.Builder(context)
            if (titleRes != 0) builder.title(titleRes)
            if (messageRes != 0) builder.content(messageRes)
            if (positiveButton != 0) builder.positiveText(positiveButton)
            builder.onPositiveCallback = positiveListener
            return builder.show()
        }
    }
}
