/*
 * Rx Action that writes the given OfferRecord into the view model's paymentRequests when run, and
 * is used as the completion step of a balance update.
 */
package paymentrequests3

import app.booking2.OfferRecord
import com.cydador.android.ui.pay.requests.PaymentRequestsViewModel

internal class BalanceUpdateRunnable(
    private val viewModel: PaymentRequestsViewModel,
    private val balance: OfferRecord
) : io.reactivex.functions.Action {
    override fun run() {
        viewModel.paymentRequests.setValue(balance)
    }
}
