/*
 * Shows the network error string through AppHelper for every emitted value; the value is never
 * read, so any emission, null included, triggers the message.
 */
package app.account.email

import androidx.lifecycle.Observer
import app.cydador.creation.AppHelper
import com.cydador.android.ui.main.me.account.email.AccountEmailActivity
import com.vitastudent.my.R

class NetworkErrorObserver<T>(private val activity: AccountEmailActivity) : Observer<T> {
    /** Shows the network error message for email changing. */
    override fun onChanged(it: T) = AppHelper.showToastRes(activity, R.string.account_email_changing_error_network_message)
}
