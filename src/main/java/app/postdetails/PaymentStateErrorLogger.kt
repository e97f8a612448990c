/*
 * Error handler for fetching payment state that logs the throwable through Logger and again
 * through the view model's logger.
 */
package app.postdetails

import com.cydador.android.ui.posts.details.PostDetailsViewModel
import logging.Logger

class PaymentStateErrorLogger(private val viewModel: PostDetailsViewModel) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Logger.error(error, "Something went wrong getting the payment state")
        viewModel.logger.logError(error)
    }
}
