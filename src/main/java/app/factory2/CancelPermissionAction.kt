/*
 * Dialog button listener that asks the permission presenter to cancel, whichever button was
 * pressed.
 */
package app.factory2

import dialogs.AlertDialog
import com.afollestad.materialdialogs.DialogAction
import permissions.PermissionPresenter

class CancelPermissionAction(val presenter: PermissionPresenter) : AlertDialog.DialogButtonListener {
    override fun onClick(dialog: AlertDialog, which: DialogAction) {
        presenter.cancel()
    }
}
