package app.pay.confirm

import app.model6.Detail
import app.pay.confirm.PaymentConfirmationViewModel.DirectPaymentState

/** The payment configuration loaded: the direct payment is available through the chosen detail. */
class ActivePaymentStarter(
    private val owner: PaymentConfirmationViewModel,
    private val detail: Detail
) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        owner.directPaymentState.j(DirectPaymentState.Available(detail))
    }
}
