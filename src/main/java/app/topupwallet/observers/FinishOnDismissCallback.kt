package app.topupwallet.observers

import com.cydador.android.ui.pay.topupwallet.TopUpWalletActivity
import dialogs.AlertDialog
import com.afollestad.materialdialogs.DialogAction

/**
 * Finishes the activity when the dialog's button is pressed.
 */
class FinishOnDismissCallback(
    val activity: TopUpWalletActivity
) : AlertDialog.DialogButtonListener {
    /**
     * Any action finishes the activity; both parameters are ignored.
     */
    override fun onClick(dialog: AlertDialog?, which: DialogAction?) {
        activity.finish()
    }
}
