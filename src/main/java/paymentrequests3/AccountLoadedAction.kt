/*
 * Converts each loaded PaymentCard with CommonUtils.toOfferRecord and sets the result on the view
 * model's paymentRequests, replacing any earlier value.
 */
package paymentrequests3

import app.booking2.CommonUtils
import com.cydador.android.ui.pay.requests.PaymentRequestsViewModel
import app.status2.PaymentCard

internal class AccountLoadedAction(private val viewModel: PaymentRequestsViewModel) : (PaymentCard) -> Unit {
    override fun invoke(card: PaymentCard) {
        viewModel.paymentRequests.setValue(CommonUtils.toOfferRecord(card))
    }
}
