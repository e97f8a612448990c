/*
 * Whatever button is pressed on the wrong-mode dialog, calls the fragment's onCancelCallback if it
 * is set.
 */
package app.account

import dialog.AlertDialog
import dialog.DialogButton

class RetryDialogListener(private val owner: WrongModeObserver<*>)
    : AlertDialog.DialogButtonListener {
    override fun onDialogAction(dialog: AlertDialog, action: DialogButton) {
        owner.fragment.onCancelCallback?.invoke()
    }
}
