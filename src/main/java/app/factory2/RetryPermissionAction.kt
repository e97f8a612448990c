/*
 * Dialog button listener that asks the permission presenter to request the permission again,
 * whichever button was pressed.
 */
package app.factory2

import dialogs.AlertDialog
import com.afollestad.materialdialogs.DialogAction
import permissions.PermissionPresenter

class RetryPermissionAction(val presenter: PermissionPresenter) : AlertDialog.DialogButtonListener {
    override fun onClick(dialog: AlertDialog, which: DialogAction) {
        presenter.requestPermission()
    }
}
