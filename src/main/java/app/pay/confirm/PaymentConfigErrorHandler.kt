/*
 * Handles a failed configuration load in three steps, in this order: logs it, reports it through
 * the view model's logger, then sets the direct payment state to Unavailable.
 */
package app.pay.confirm

import app.pay.confirm.PaymentConfirmationViewModel.DirectPaymentState
import logging.Logger

/** Without its payment configuration a direct payment is unavailable. */
class PaymentConfigErrorHandler(private val owner: PaymentConfirmationViewModel) : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        Logger.e(p1, "Failed to load the payment configuration")
        owner.logger.report(p1)
        owner.directPaymentState.j(DirectPaymentState.Unavailable)
    }
}
