package app.account.email

import com.cydador.android.ui.main.me.account.email.AccountEmailActivity

class EmailConfirmHandler(private val activity: AccountEmailActivity) : Function1<String, Unit> {
    /** Asks the activity to refresh its submit button. */
    override fun invoke(emailConfirm: String) {
        // The entered text is not used; each change only triggers a submit button refresh.
        AccountEmailActivity.updateSubmitButton(activity)
    }
}
