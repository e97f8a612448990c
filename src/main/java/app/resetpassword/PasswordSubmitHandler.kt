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
            // postValue delivers later on the main thread; until settings have posted a length,
            // the validator's default minimum (8) applies.
            passwordValidation.postValue(
                validator.validate(currentPasswordLength() ?: 8, password, strict = true)
            )
        }
    }
}
