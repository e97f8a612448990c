package verification

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.Observer
import com.cydador.android.ui.verification.VerificationActivity
import com.cydador.android.ui.verification.VerificationViewModel
import com.vitastudent.my.R
import app.intents.withPackage
import app.model6.Setting2
import com.cydador.android.shared.ui.PinView

/**
 * Shows progress while a code is checked. A verified code opens the sign-up form and ends the
 * screen with RESULT_OK and the email and phone it was sent to; when no attempts are left, the
 * error dialog finishes it.
 */
class UiStateObserver(val activity: VerificationActivity) : Observer<VerificationViewModel.UiState?> {

    override fun onChanged(state: VerificationViewModel.UiState?) {
        if (state == null) return
        activity.setProgressVisible(state.isLoading)
        if (state.isDone) {
            // The sign-up form goes on with the verified code and contact (Setting2.Record).
            val code = activity.findViewById<PinView>(R.id.pv_av_pin).pin
            activity.startActivity(Intent("action.launch.signup").withPackage(activity)
                .putExtra("arg.signup.configuration", Setting2.Record(code, state.request?.email, state.request?.phone)))
            activity.setResult(Activity.RESULT_OK, Intent().apply {
                putExtra("arg.verification.email", state.request?.email)
                putExtra("arg.verification.phone", state.request?.phone)
            })
            activity.finish()
        } else if (state.attemptsLeft == 0) {
            VerificationActivity.showErrorDialog(activity, R.string.error_verify_request)
        }
    }
}
