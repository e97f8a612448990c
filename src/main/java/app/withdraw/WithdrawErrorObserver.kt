/*
 * Shows an alert for each non-null WithdrawError.
 */
package app.withdraw

import androidx.lifecycle.Observer
import com.cydador.android.ui.pay.withdraw.WithdrawActivity
import com.cydador.android.ui.pay.withdraw.WithdrawViewModel
import com.vitastudent.my.R

class WithdrawErrorObserver(val activity: WithdrawActivity) : Observer<WithdrawViewModel.WithdrawError> {

    override fun onChanged(error: WithdrawViewModel.WithdrawError?) {
        error?.let {
            val errorMessage = when (error) {
                // Only USER_IS_NOT_AUTHORIZED gets its own text;
                // SOMETHING_WENT_WRONG_TRY_AGAIN_LATER and any other value show the
                // internal-server-error string.
                WithdrawViewModel.WithdrawError.USER_IS_NOT_AUTHORIZED -> R.string.withdraw_user_is_not_authorized_error
                else -> R.string.withdraw_internal_server_error
            }

            activity.showAlert(errorMessage)
        }
    }
}
