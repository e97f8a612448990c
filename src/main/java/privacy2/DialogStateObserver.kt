/*
 * Turns approval states into UI. It shows or dismisses a progress dialog, shows a completion
 * notice and raises an error toast. The three checks are independent, so one state can trigger
 * several of them.
 */
package privacy2

import androidx.lifecycle.Observer
import b0.ColorResolver
import com.cydador.android.ui.cydador.settings.privacy.CydadorPrivacyEditActivity
import com.vitastudent.my.R
import d3.AlertDialog

internal class DialogStateObserver<T>(activity: CydadorPrivacyEditActivity) :
    Observer<T> {

    private val activity: CydadorPrivacyEditActivity = activity

    override fun onChanged(t: T) {
        val rState = t as PrivacyEditViewModel.ApprovalState
        // The dialog steps run before the error check, so one state can dismiss the progress
        // dialog and also show the toast.
        showDialog(activity, rState)
        if (rState.error != null) {
            activity.showErrorToast(R.string.error_try_again)
        }
    }

    companion object {
        private fun showDialog(
            activity: CydadorPrivacyEditActivity,
            approvalState: PrivacyEditViewModel.ApprovalState,
        ) {
            // The dialog is stored in activity.stateDialog so that a later state with showDialog
            // false can dismiss it. A null stateDialog makes that dismissal do nothing.
            if (approvalState.showDialog) {
                val builder = AlertDialog.AlertDialogBuilder(activity)
                    .apply {
                        // Not cancelable, so the user cannot close it while the request is
                        // running.
                        isCancelable = false
                        widgetColor(ColorResolver.resolve(activity, activity.palette.colorRes()))
                        isDimmedBackground = true
                    }
                activity.stateDialog = builder.show()
            } else {
                activity.stateDialog?.dismiss()
            }

            // Checked after the progress step, so ApprovalState(showApprovalComplete = true) first
            // dismisses the progress dialog and then shows this notice.
            if (approvalState.showApprovalComplete) {
                val builder = AlertDialog.AlertDialogBuilder(activity)
                builder.title(R.string.cydador_settings_privacy_approval_change_request_complete)
                builder.message(
                    R.string.cydador_settings_privacy_approval_change_request_complete_description,
                    activity.getString(R.string.community_noun_singular)
                )
                builder.buttonColor(activity.palette.colorRes())
                builder.positiveButton(R.string.ok)
                builder.show()
            }
        }
    }
}
