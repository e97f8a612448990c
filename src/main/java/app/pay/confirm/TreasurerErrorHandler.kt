package app.pay.confirm

import logging.Logger

/** Logs and reports a failure to find the padoq's treasurer; the review message stays shown. */
class TreasurerErrorHandler(private val owner: PaymentConfirmationViewModel) : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        Logger.e(p1, "Failed to get the treasurer")
        owner.logger.report(p1)
    }
}
