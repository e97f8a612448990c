package app.main.tabs

import android.view.View
import dialogs.AlertDialog

/**
 * The QR button of the camera choice dialog: closes the dialog and asks for the camera permission
 * before the QR scanner starts.
 */
class PrimaryDialogClickListener(
    val fragment: BaseNotificationsFragment<*, *>,
    val dialog: AlertDialog
) : View.OnClickListener {

    override fun onClick(view: View) {
        dialog.dismiss()
        fragment.activityResultHelper.permissionRequester.checkAndRequest()
    }
}
