/*
 * Reacts to account deletion states. The loading indicator is on only during Loading. Deleted
 * shows a success toast and starts an activity for the onboarding splash action, and Failed shows
 * a try-again error toast.
 */
package app.account2

import android.content.Intent
import androidx.lifecycle.Observer
import app.intents.withPackage
import app.cydador.creation.AppHelper
import com.vitastudent.my.R

class DeleteStateObserver<T>(val fragment: AccountBaseActivity<*>) : Observer<T> {
    override fun onChanged(it: T) {
        // Any value that is not an AccountDeleteState makes this cast throw.
        val deleteState = it as AccountViewModel2.AccountDeleteState
        fragment.loadingController.setActive(deleteState == AccountViewModel2.AccountDeleteState.Loading)
        if (deleteState == AccountViewModel2.AccountDeleteState.Deleted) {
            AppHelper.showToastRes(fragment, R.string.account_deletion_request_success)
            fragment.startActivity(
                Intent("action.launch.onboarding.splash")
                    .withPackage(fragment)
            )
        } else if (deleteState == AccountViewModel2.AccountDeleteState.Failed)
            fragment.showErrorToast(R.string.error_try_again)
    }
}
