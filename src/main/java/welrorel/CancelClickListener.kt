/*
 * Negative-button callback for the error dialog that closes the whole activity, not just the
 * dialog.
 */
package welrorel

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog

class CancelClickListener(private val activity: WelroRelActivity) : MaterialDialog.SingleButtonCallback {
    override fun onClick(dialog: MaterialDialog, action: DialogAction) {
        activity.finish()
    }
}
