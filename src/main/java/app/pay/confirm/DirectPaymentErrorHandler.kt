package app.pay.confirm

import app.drawer.isNetworkError
import app.pay.confirm.PaymentConfirmationViewModel.PaymentState
import logging.Logger

/** A network failure of a direct payment can be retried; any other ends as unexpected. */
class DirectPaymentErrorHandler(private val owner: PaymentConfirmationViewModel) : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        Logger.e(p1, "Failed to make the direct payment")
        owner.logger.report(p1)
        owner.paymentState.j(
            if (p1.isNetworkError()) PaymentState.Failed.NetworkError else PaymentState.Succeeded.Unexpected(p1)
        )
    }
}
