package app.membership

import dialogs.AlertDialog
import com.afollestad.materialdialogs.DialogAction

/**
 * Finishes the activity when the dialog's positive button is pressed.
 */
class FinishOnClickListener(val owner: MembershipStateObserver<*>) : AlertDialog.DialogButtonListener {

    /**
     * which is not checked, so any button routed here finishes the activity.
     */
    override fun onClick(dialog: AlertDialog, which: DialogAction) {
        owner.activity.finish()
    }
}
