/*
 * Shows an alert on the activity for each SyncStatus change. Only USER_IS_NOT_AUTHORIZED gets its
 * own message, and every other value, null included, falls back to the internal server error
 * message.
 */
package paymentrequests3

import androidx.lifecycle.Observer
import com.cydador.android.ui.pay.requests.PaymentRequestsListActivity
import com.cydador.android.ui.pay.requests.PaymentRequestsViewModel.SyncStatus
import com.vitastudent.my.R

internal class AuthErrorObserver(private val activity: PaymentRequestsListActivity) : Observer<SyncStatus?> {
    override fun onChanged(value: SyncStatus?) {
        activity.showAlert(
            when (value) {
                SyncStatus.USER_IS_NOT_AUTHORIZED -> R.string.payment_request_user_is_not_authorized_error
                else -> R.string.payment_request_internal_server_error
            }
        )
    }
}
