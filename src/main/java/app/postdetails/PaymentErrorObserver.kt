/*
 * Observer that turns each emitted error type into a string resource and shows it in an alert on
 * the activity.
 */
package app.postdetails

import androidx.lifecycle.Observer
import com.cydador.android.ui.posts.details.PostDetailsActivity
import com.cydador.android.ui.posts.details.PostDetailsViewModel
import com.vitastudent.my.R

class PaymentErrorObserver(private val activity: PostDetailsActivity) :
    Observer<PostDetailsViewModel.ErrorType?> {
    override fun onChanged(
        errorType: PostDetailsViewModel.ErrorType?
    ) {
        // Every emission produces an alert, null included; null and any unlisted type both use the
        // internal server error message.
        val messageRes = if (errorType != null) {
            when (errorType) {
                // These first four cases match the error types PaymentErrorMapper picks by signal
                // class.
                PostDetailsViewModel.ErrorType.PROPERTIES_MISSING -> {
                    R.string.payment_request_some_properties_missing_error
                }
                PostDetailsViewModel.ErrorType.USER_HAS_NO_RIGHTS_TO_DO_THIS -> {
                    R.string.payment_request_you_have_no_rights_to_do_this_error
                }
                PostDetailsViewModel.ErrorType.POST_VERSION_IS_NOT_THE_LATEST -> {
                    R.string.payment_request_this_request_was_edited_error
                }
                PostDetailsViewModel.ErrorType.POST_WAS_DELETED -> {
                    R.string.payment_request_this_request_was_deleted_error
                }
                // This is the value NoInternetRunnable sets.
                PostDetailsViewModel.ErrorType.NO_INTERNET_CONNECTION -> {
                    R.string.no_internet
                }
                else -> {
                    // Catches SOMETHING_WENT_WRONG_TRY_AGAIN_LATER and any other value not listed
                    // above.
                    R.string.payment_request_internal_server_error
                }
            }
        } else {
            R.string.payment_request_internal_server_error
        }
        // Runs on each change, so setting the same error type twice shows two alerts.
        activity.showAlert(messageRes)
    }
}
