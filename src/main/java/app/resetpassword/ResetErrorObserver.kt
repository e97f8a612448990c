/*
 * Shows the reset-failure toast on the given activity each time the observed event emits; the Unit
 * value carries nothing and is not read.
 */
package app.resetpassword

import androidx.lifecycle.Observer
import app.cydador.creation.AppHelper
import com.cydador.android.ui.main.me.account.resetpassword.AccountResetPasswordActivity
import com.vitastudent.my.R

class ResetErrorObserver(
    private val activity: AccountResetPasswordActivity
) : Observer<Unit> {

    /**
     * Displays a generic error message when password reset fails.
     */
    override fun onChanged(it: Unit?) {
        AppHelper.showToastRes(activity, R.string.account_reset_password_error_message)
    }
}
