/*
 * Pressing any dialog button finishes the fragment's activity; requireActivity throws if the
 * fragment is detached.
 */
package app.gartaren

import dialogs.AlertDialog
import com.afollestad.materialdialogs.DialogAction

class FinishOnDismissListener(private val fragment: GartaRenFragment) : AlertDialog.ButtonCallback {

    override fun onButtonClick(dialog: AlertDialog, action: DialogAction) {
        fragment.requireActivity().finish()
    }
}
