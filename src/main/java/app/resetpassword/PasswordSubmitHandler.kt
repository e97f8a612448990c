package app.resetpassword

import com.cydador.android.ui.main.me.account.resetpassword.AccountResetPasswordActivity

class PasswordSubmitHandler(
    private val activity: AccountResetPasswordActivity
) : (String) -> Unit {

    override fun invoke(s: String) {
        val password = s

        AccountResetPasswordActivity.onInputChanged(activity)

        // Validate password
        with(activity.viewModel) {
            // postValue delivers later on the main thread; the length argument is null until
            // settings have posted one.
            passwordValidation.postValue(
                validator.validate(currentPasswordLength(), password, isLegacy = true)
            )
        }
    }
}
