/*
 * Logs a failure to observe posts with payment and passes the error on to the view model's error
 * handler.
 */
package ui.payment.requests

import logging.Logger

class ObservePostsErrorHandler(
    val viewModel: PaymentRequestsViewModel,
) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        Logger.instance.e(error, "Failed to observe posts with payment")
        viewModel.paymentRepository.onError(error)
    }
}
