package app.account.email

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.Observer
import app.cydador.creation.AppHelper
import com.cydador.android.ui.main.me.account.email.AccountEmailActivity
import com.vitastudent.my.R

class ChangedSuccessObserver<T>(private val activity: AccountEmailActivity) : Observer<T> {
    /** Reports success, hands the entered email back to the caller and closes the activity. */
    override fun onChanged(it: T) = activity.run {
        AppHelper.showToastRes(this, R.string.account_email_changed_successfully_message)
        // The extra carries viewModel.email under ARG_EMAIL and is null if email was never set.
        setResult(Activity.RESULT_OK, Intent().apply { putExtra("ARG_EMAIL", viewModel.email.value) })
        // Comes after setResult so the result is in place when the activity closes.
        finish()
    }
}
