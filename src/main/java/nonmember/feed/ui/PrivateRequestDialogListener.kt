/*
 * Answers the OK button of the request-sent dialog by returning RESULT_OK with private_requested
 * set to true, then closing the dialog and the activity.
 */
package nonmember.feed.ui

import android.app.Activity
import android.content.Intent
import dialogs.AlertDialog
import com.afollestad.materialdialogs.DialogAction

class PrivateRequestDialogListener(private val owner: RequestSentObserver<*>) :
    AlertDialog.DialogButtonListener {
    override fun onClick(
        alertDialog: AlertDialog,
        action: DialogAction
    ) {
        // The result is set before finish so the caller receives it.
        owner.activity.setResult(Activity.RESULT_OK, Intent().putExtra("private_requested", true))
        alertDialog.dismiss()
        owner.activity.finish()
    }
}
