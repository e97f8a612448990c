/*
 * Calls the activity's static onInputChanged with its activity for each string received; the text
 * goes unused.
 */
package app.resetpassword

import com.cydador.android.ui.main.me.account.resetpassword.AccountResetPasswordActivity

class PasswordFieldWatcher(
    private val activity: AccountResetPasswordActivity
) : (String) -> Unit {

    override fun invoke(s: String) {
        AccountResetPasswordActivity.onInputChanged(activity)
    }
}
