package app.resetpassword

import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import com.cydador.android.ui.main.me.account.resetpassword.AccountResetPasswordActivity
import com.vitastudent.my.R

class PasswordUsedObserver(
    private val activity: AccountResetPasswordActivity
) : Observer<Boolean> {

    /**
     * Shows or hides the 'password was used' error message based on validation state.
     */
    override fun onChanged(it: Boolean?) {
        // Null and false both hide it; ErrorHandlingConsumer sets it to true on AbortSignal.
        activity.findViewById<TextView>(R.id.tv_carp_password_was_used_error).visibility =
            if (it == true) View.VISIBLE else View.GONE
    }
}
