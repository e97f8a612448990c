/*
 * Reacts to a success event by showing a toast and closing the reset-password screen.
 */
package app.resetpassword

import androidx.lifecycle.Observer
import app.cydador.creation.AppHelper
import com.cydador.android.ui.main.me.account.resetpassword.AccountResetPasswordActivity
import com.vitastudent.my.R

class ResetSuccessObserver(
    private val activity: AccountResetPasswordActivity
) : Observer<Unit> {

    /**
     * Shows a success toast message and finishes the activity.
     */
    override fun onChanged(it: Unit?) {
        AppHelper.showToastRes(
            activity,
            R.string.account_reset_password_done_successfully_message
        )
        // Finishing after the toast call means the toast is requested while the activity is still
        // running.
        activity.finish()
    }
}
