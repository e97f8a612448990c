/*
 * Rewrites the password description text on the reset-password screen each time the observed
 * number changes.
 */
package app.resetpassword

import android.widget.TextView
import androidx.lifecycle.Observer
import com.cydador.android.ui.main.me.account.resetpassword.AccountResetPasswordActivity
import com.vitastudent.my.R

class InvalidDescriptionObserver(private val activity: AccountResetPasswordActivity) :
    Observer<Int?> {
    /**
     * Updates the invalid password description text with the specified length.
     */
    override fun onChanged(it: Int?) {
        // A null value reaches getString unchanged as the format argument; the view is looked up
        // afresh on every change.
        activity.findViewById<TextView>(R.id.tv_carp_password_invalid_description).text =
            activity.getString(R.string.password_invalid_error_description, it)
    }
}
