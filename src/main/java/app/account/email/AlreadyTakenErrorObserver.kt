package app.account.email

import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import com.cydador.android.ui.main.me.account.email.AccountEmailActivity
import com.vitastudent.my.R

class AlreadyTakenErrorObserver<T>(private val activity: AccountEmailActivity) : Observer<T> {
    /** Shows the "email already taken" error while the value is true. */
    override fun onChanged(isEmailTakenError: T) {
        // Only a Boolean true shows the error; false, null or any other value removes it from
        // layout.
        activity.findViewById<TextView>(R.id.tv_cae_email_already_taken_error).visibility = if (isEmailTakenError == true) View.VISIBLE else View.GONE
    }
}
