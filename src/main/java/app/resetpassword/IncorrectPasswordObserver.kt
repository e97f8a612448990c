package app.resetpassword

import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import com.cydador.android.ui.main.me.account.resetpassword.AccountResetPasswordActivity
import com.vitastudent.my.R

class IncorrectPasswordObserver(
    private val activity: AccountResetPasswordActivity
) : Observer<Boolean> {

    /**
     * Shows or hides the incorrect password error message based on validation state.
     */
    override fun onChanged(it: Boolean?) {
        // Null and false both hide the message; it stays visible until the flag is set to false.
        activity.findViewById<TextView>(R.id.tv_carp_incorrect_password_error).visibility =
            if (it == true) View.VISIBLE else View.GONE
    }
}
