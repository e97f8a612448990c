package app.main.tabs

import android.view.View
import dialogs.AlertDialog

/**
 * The photo button of the camera choice dialog: closes the dialog and opens the camera through the
 * image picker.
 */
class SecondaryDialogClickListener(
    val fragment: BaseNotificationsFragment<*, *>,
    val dialog: AlertDialog
) : View.OnClickListener {

    override fun onClick(view: View) {
        dialog.dismiss()
        fragment.imagePicker.cameraLauncher.checkAndRequest()
    }
}
