/*
 * Turns an ErrorReason into a user-facing message. Three reasons have their own strings, and null
 * or any other reason falls back to the internal server error string. Only the not-authorized case
 * is shown through showMessageDialog, with community_noun_singular as the format argument. Every
 * other case goes to showAlert with the bare resource id.
 */
package payment.request.recipients

import androidx.lifecycle.Observer
import com.cydador.android.ui.cydador.wallet.requests.details.PaymentRequestDetailsActivity
import com.cydador.android.ui.cydador.wallet.requests.details.RequestDetailsViewModel
import com.vitastudent.my.R

class ErrorStatusObserver<T>(val activity: PaymentRequestDetailsActivity) : Observer<RequestDetailsViewModel.ErrorReason> {
    override fun onChanged(t: RequestDetailsViewModel.ErrorReason?) {
        val textResId = when (t) {
            RequestDetailsViewModel.ErrorReason.USER_IS_NOT_AUTHORIZED -> R.string.payment_request_details_user_is_not_authorized_error
            RequestDetailsViewModel.ErrorReason.POST_WAS_DELETED -> R.string.payment_request_details_post_deleted_error
            RequestDetailsViewModel.ErrorReason.NO_ELIGIBLE_REFUNDS -> R.string.payment_request_details_no_eligible_refunds_error
            else -> R.string.payment_request_details_internal_server_error
        }
        // The branch compares the chosen resource id rather than the enum value.
        if (textResId == R.string.payment_request_details_user_is_not_authorized_error) {
            activity.showMessageDialog(activity.getString(textResId, activity.getString(R.string.community_noun_singular)))
        } else {
            activity.showAlert(textResId)
        }
    }
}
