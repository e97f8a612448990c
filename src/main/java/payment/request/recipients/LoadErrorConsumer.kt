/*
 * Maps a loading failure to an error reason on the view model, using the same signal-to-reason
 * mapping as ActionErrorConsumer, then clears the processing flag rather than the payment lock.
 */
package payment.request.recipients

import com.cydador.android.ui.cydador.wallet.requests.details.RequestDetailsViewModel
import com.cydador.android.ui.cydador.wallet.requests.details.RequestDetailsViewModel.ErrorReason
import functions.Consumer
import jumps.ThrottleSignal
import jumps.UnderflowSignal

internal class LoadErrorConsumer(private val self: RequestDetailsViewModel) : Consumer<Throwable> {

    override fun accept(error: Throwable) {
        // Any throwable other than the two signal types gets the generic reason.
        self.errorState.value = when (error) {
            is UnderflowSignal -> ErrorReason.USER_IS_NOT_AUTHORIZED
            is ThrottleSignal -> ErrorReason.POST_WAS_DELETED
            else -> ErrorReason.SOMETHING_WENT_WRONG_TRY_AGAIN_LATER
        }
        self.isProcessing.value = false
    }

}
