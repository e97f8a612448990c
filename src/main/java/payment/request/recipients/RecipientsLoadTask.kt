package payment.request.recipients

import com.cydador.android.ui.cydador.wallet.requests.details.RequestDetailsViewModel
import ix.a_2
import qy.n_2

/**
 * Unlocks the recipient choice after removing each item taken from otherItems.
 */
class RecipientsLoadTask(val viewModel: RequestDetailsViewModel) : a_2 {
    override fun run() {
        // When otherItems yields null, nothing is removed, but isChoiceLocked is still cleared.
        viewModel.otherItems.d()?.let { n_2.z0(it) }?.forEach { viewModel.removeOtherItem(it) }
        viewModel.isChoiceLocked.l(false)
    }
}
