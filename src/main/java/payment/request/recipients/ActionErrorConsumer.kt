/*
 * Turns a failed payment action into an error reason on the view model, then clears the payment
 * lock flag.
 */
package payment.request.recipients

import com.cydador.android.ui.cydador.wallet.requests.details.RequestDetailsViewModel
import com.cydador.android.ui.cydador.wallet.requests.details.RequestDetailsViewModel.ErrorReason
import functions.Consumer
import jumps.ThrottleSignal
import jumps.UnderflowSignal

internal class ActionErrorConsumer(private val self: RequestDetailsViewModel) : Consumer<Throwable> {

    /**
     * The error is stored before the lock is cleared, so the reason is already set when lock
     * observers react.
     */
    override fun accept(error: Throwable) {
        self.errorState.value = handleSignals(error)
        self.isPaymentLocked.value = false
    }

    /**
     * UnderflowSignal maps to the not-authorized reason, ThrottleSignal to the deleted-post
     * reason, and any other throwable to the generic try-again-later reason.
     */
    private fun handleSignals(error: Throwable): ErrorReason {
        return when (error) {
            is UnderflowSignal -> ErrorReason.USER_IS_NOT_AUTHORIZED
            is ThrottleSignal -> ErrorReason.POST_WAS_DELETED
            else -> ErrorReason.SOMETHING_WENT_WRONG_TRY_AGAIN_LATER
        }
    }

}
