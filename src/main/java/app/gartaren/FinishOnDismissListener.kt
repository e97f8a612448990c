package app.gartaren

import dialogs.AlertDialog
import dialogs.DialogAction

class FinishOnDismissListener(private val fragment: GartaRenFragment) : AlertDialog.ButtonCallback {

    /**
     * Every button action finishes the host activity, whatever action is passed.
     */
    override fun onButtonClick(dialog: AlertDialog, action: DialogAction) {
        fragment.requireActivity().finish()
    }
}
