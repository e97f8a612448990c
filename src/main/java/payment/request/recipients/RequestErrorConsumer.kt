/*
 * Maps a failure to an ErrorReason, posts it to errorState, and then unlocks the recipient choice,
 * as RecipientsLoadTask does on its own run.
 */
package payment.request.recipients

import com.cydador.android.ui.cydador.wallet.requests.details.RequestDetailsViewModel
import ix.f_2
import jumps.FailSignal
import jumps.ThrottleSignal
import jumps.UnderflowSignal

class RequestErrorConsumer<T>(val viewModel: RequestDetailsViewModel) : f_2<Throwable> {
    override fun accept(error: Throwable) {
        // UnderflowSignal maps to not-authorized, ThrottleSignal to post-deleted, and FailSignal
        // to no-eligible-refunds. Any other throwable maps to
        // SOMETHING_WENT_WRONG_TRY_AGAIN_LATER.
        viewModel.errorState.value = (when (error) {
            is UnderflowSignal -> { RequestDetailsViewModel.ErrorReason.USER_IS_NOT_AUTHORIZED }
            is ThrottleSignal -> { RequestDetailsViewModel.ErrorReason.POST_WAS_DELETED }
            is FailSignal -> { RequestDetailsViewModel.ErrorReason.NO_ELIGIBLE_REFUNDS }
            else -> { RequestDetailsViewModel.ErrorReason.SOMETHING_WENT_WRONG_TRY_AGAIN_LATER }
        })
        // The choice is unlocked after every error, whichever reason was chosen.
        viewModel.isChoiceLocked.value = false
    }
}
