/*
 * Positive-button callback for the error dialog that asks the activity's view model to load the
 * menu again, keeping the activity open.
 */
package welrorel

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog

class RetryClickListener(private val activity: WelroRelActivity) : MaterialDialog.SingleButtonCallback {
    override fun onClick(dialog: MaterialDialog, action: DialogAction) {
        activity.viewModel.loadMenu()
    }
}
