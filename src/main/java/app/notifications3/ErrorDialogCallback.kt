/*
 * Finishes the fragment's host activity when a dialog button is pressed, whatever its action.
 */
package app.notifications3

import d3.AlertDialog
import com.afollestad.materialdialogs.DialogAction

class ErrorDialogCallback(private val fragment: NotificationsFragment) :
    AlertDialog.DialogButtonListener {
    override fun onClick(dialog: AlertDialog, action: DialogAction) {
        fragment.requireActivity().finish()
    }
}
