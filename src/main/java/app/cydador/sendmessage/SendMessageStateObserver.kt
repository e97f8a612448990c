/*
 * Renders each SendMessageState on the send-message screen. The progress indicator is shown only
 * while sending, and each error state shows its own error toast while the screen stays open for
 * another attempt. A successful send shows a confirmation toast and closes the screen, and any
 * other state only updates the progress indicator.
 */
package app.cydador.sendmessage

import androidx.lifecycle.Observer
import app.feedback.BaseActivity
import app.feedback.showErrorToast
import app.cydador.creation.AppHelper
import com.cydador.android.ui.padoqprofile.sendmessage.SendMessageActivity
import com.vitastudent.my.R

internal class SendMessageStateObserver<T> (
    private val activity: SendMessageActivity
) : Observer<SendMessageViewModel.SendMessageState> {
    override fun onChanged(it: SendMessageViewModel.SendMessageState) {
        // Evaluated for every state, so moving to any other state hides the progress indicator
        // again.
        activity.setProgressVisible(
            it == SendMessageViewModel.SendMessageState.SendingState
        )
        when (it) {
            SendMessageViewModel.SendMessageState.NoInternetState -> {
                activity.showErrorToast(
                    R.string.no_internet
                )
            }
            SendMessageViewModel.SendMessageState.ErrorRetryState -> {
                activity.showErrorToast(
                    R.string.error_try_again
                )
            }
            SendMessageViewModel.SendMessageState.VisitorEmailRequiredState -> {
                activity.showErrorToast(
                    R.string.message_requires_visitor_email
                )
            }
            // Unlike the error states, success uses AppHelper.showToastRes rather than
            // showErrorToast, and then closes the screen.
            SendMessageViewModel.SendMessageState.SentState -> {
                AppHelper.showToastRes(
                    activity,
                    R.string.message_sent_success
                )
                // Ends the activity, so no later state change is rendered on this screen.
                activity.finish()
            }
            else -> {}
        }
    }

}
