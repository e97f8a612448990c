/*
 * Forwards any string callback to the activity's static input-changed handler, ignoring the string
 * itself.
 */
package app.resetpassword

import com.cydador.android.ui.main.me.account.resetpassword.AccountResetPasswordActivity

class PasswordFieldClearer(
    private val activity: AccountResetPasswordActivity
) : (String) -> Unit {

    override fun invoke(s: String) {
        AccountResetPasswordActivity.onInputChanged(activity)
    }
}
