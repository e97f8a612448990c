/*
 * Maps each ErrorType to a message string and shows it on the fragment. Five types have their own
 * message.
 */
package paymentrequests3

import androidx.lifecycle.Observer
import com.cydador.android.ui.pay.requests.PaymentRequestsViewModel2.ErrorType
import com.vitastudent.my.R

internal class RequestErrorObserver(private val fragment: PaymentRequestsListFragment) : Observer<ErrorType?> {
    override fun onChanged(value: ErrorType?) {
        // Every other value, including null, falls back to the internal server error message, so
        // an ErrorType without a branch still shows a message.
        val messageResId = when (value) {
            ErrorType.PROPERTIES_MISSING -> R.string.payment_request_some_properties_missing_error
            ErrorType.USER_HAS_NO_RIGHTS_TO_DO_THIS -> R.string.payment_request_you_have_no_rights_to_do_this_error
            ErrorType.POST_VERSION_IS_NOT_THE_LATEST -> R.string.payment_request_this_request_was_edited_error
            ErrorType.POST_WAS_DELETED -> R.string.payment_request_this_request_was_deleted_error
            ErrorType.NO_INTERNET_CONNECTION -> R.string.no_internet
            else -> R.string.payment_request_internal_server_error
        }

        fragment.showMessage(messageResId)
    }
}
