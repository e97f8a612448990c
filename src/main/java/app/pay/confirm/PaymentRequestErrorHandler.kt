/*
 * On a failed payment request, reports the throwable to the view model's logger and gives
 * paymentState.l a PaymentState.Succeeded.Unexpected wrapping it.
 */
package app.pay.confirm

import app.pay.confirm.PaymentConfirmationViewModel.PaymentState

class PaymentRequestErrorHandler(private val owner: PaymentConfirmationViewModel) : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        x00.a_2.a.e(p1, "Failed to create payment request")
        owner.logger.report(p1)
        owner.paymentState.l(PaymentState.Succeeded.Unexpected(p1))
    }
}
