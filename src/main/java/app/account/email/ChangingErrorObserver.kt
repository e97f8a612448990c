/*
 * Reacts to every emitted value, null included, the same way: the value itself is never read, and
 * only the activity and a string resource are used.
 */
package app.account.email

import androidx.lifecycle.Observer
import app.cydador.creation.AppHelper
import com.cydador.android.ui.main.me.account.email.AccountEmailActivity
import com.vitastudent.my.R

class ChangingErrorObserver<T>(private val activity: AccountEmailActivity) : Observer<T> {
    /** Shows the email changing error message. */
    override fun onChanged(it: T) = AppHelper.showToastRes(activity, R.string.account_email_changing_error_message)
}
