/*
 * Error callback for loading payment state that only logs the failure.
 */
package app.chat

import logging.Logger

object PaymentStateErrorHandler : (Throwable) -> Unit {

    override fun invoke(p1: Throwable) {
        Logger.error(p1, "Failed to get payment state")
    }
}
