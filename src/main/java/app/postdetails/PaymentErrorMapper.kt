/*
 * Error handler that turns a failed payment call into view model state: the message if the
 * throwable has one, otherwise an error type chosen by its signal class.
 */
package app.postdetails

import com.cydador.android.ui.posts.details.PostDetailsViewModel
import jumps.InterruptSignal
import jumps.MessageSignal
import jumps.ThrottleSignal
import jumps.UnderflowSignal

class PaymentErrorMapper(private val viewModel: PostDetailsViewModel) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        // Loading is set to true on every error, before either branch runs.
        viewModel.loadingLiveData.value = true
        // A non-null message wins, so a signal subclass that carries a message never maps to its
        // error type.
        if (error.message != null) {
            viewModel.messageLiveData.value = error.message
        } else {
            // For example, an InterruptSignal with no message yields
            // POST_VERSION_IS_NOT_THE_LATEST, and any unlisted throwable falls back to the generic
            // error.
            val errorType = when (error) {
                is MessageSignal -> PostDetailsViewModel.ErrorType.PROPERTIES_MISSING
                is UnderflowSignal -> PostDetailsViewModel.ErrorType.USER_HAS_NO_RIGHTS_TO_DO_THIS
                is InterruptSignal -> PostDetailsViewModel.ErrorType.POST_VERSION_IS_NOT_THE_LATEST
                is ThrottleSignal -> PostDetailsViewModel.ErrorType.POST_WAS_DELETED
                else -> PostDetailsViewModel.ErrorType.SOMETHING_WENT_WRONG_TRY_AGAIN_LATER
            }
            viewModel.errorTypeLiveData.value = errorType
        }
    }
}
