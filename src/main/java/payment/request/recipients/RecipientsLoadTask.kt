package payment.request.recipients

import com.cydador.android.ui.cydador.wallet.requests.details.RequestDetailsViewModel
import io.reactivex.functions.Action
import qy.n_2

/**
 * Unlocks the recipient choice, then removes each item taken from otherItems (removeOtherItem does
 * nothing while the choice is locked).
 */
class RecipientsLoadTask(val viewModel: RequestDetailsViewModel) : Action {
    override fun run() {
        // When otherItems yields null, nothing is removed, but isChoiceLocked is still cleared.
        viewModel.isChoiceLocked.value = false
        viewModel.otherItems.value?.let { n_2.z0(it) }?.forEach { viewModel.removeOtherItem(it) }
    }
}
