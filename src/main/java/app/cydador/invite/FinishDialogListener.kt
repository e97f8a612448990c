/*
 * Button listener that finishes the invite activity reached through the given state observer,
 * whatever the dialog or button.
 */
package app.cydador.invite

import app.dialogs.AlertDialog
import app.dialogs.DialogAction

class FinishDialogListener(private val observer: InviteStateObserver) :
        AlertDialog.DialogButtonListener {
    override fun onClick(
            @Suppress("UNUSED_PARAMETER") dialog: AlertDialog,
            @Suppress("UNUSED_PARAMETER") which: DialogAction
    ) {
        observer.activity.finish()
    }
}
