package app.resetpassword

import androidx.lifecycle.Observer
import app.cydador.creation.AppHelper
import com.cydador.android.ui.main.me.account.resetpassword.AccountResetPasswordActivity
import com.vitastudent.my.R

class ResetNetworkErrorObserver(
    private val activity: AccountResetPasswordActivity
) : Observer<Unit> {

    /**
     * Displays a network error message when password reset fails due to connection issues.
     */
    override fun onChanged(it: Unit?) {
        // Handled like the generic error but with a network-specific message; the screen stays
        // open.
        AppHelper.showToastRes(
            activity,
            R.string.account_reset_password_error_network_message
        )
    }
}
