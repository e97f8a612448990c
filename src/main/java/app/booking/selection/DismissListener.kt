/*
 * Button listener that finishes the hosting activity, if the fragment is still attached to one.
 */
package app.booking.selection

import dialogs.AlertDialog
import com.afollestad.materialdialogs.DialogAction

internal class DismissListener(
    private val owner: BookingItemSelectionFragment
) : AlertDialog.DialogButtonListener {

    override fun onClick(dialog: AlertDialog, action: DialogAction) {
        owner.activity?.finish()
    }
}
