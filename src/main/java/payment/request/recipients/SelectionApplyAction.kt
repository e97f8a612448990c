package payment.request.recipients

import com.cydador.android.ui.cydador.wallet.requests.details.RequestDetailsViewModel
import io.reactivex.functions.Action

internal class SelectionApplyAction(
    private val self: RequestDetailsViewModel
) : Action {

    override fun run() {
        // Unlocked first: removeInfoItem does nothing while the payment lock is on.
        self.isPaymentLocked.value = false
        self.infoItems.value?.also {
            // Iterates over a copy, so removeInfoItem can change the live list without breaking
            // the loop.
            it.toList().forEach { item ->
                self.removeInfoItem(item)
            }
        }

        // Runs even when infoItems is null.
        self.isRefreshing.value = true
    }

}
