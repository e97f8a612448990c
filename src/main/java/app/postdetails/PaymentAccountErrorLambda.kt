/*
 * Error handler for the payment account stream that logs the throwable through Logger and again
 * through the view model's logger.
 */
package app.postdetails

import com.cydador.android.ui.posts.details.PostDetailsViewModel
import logging.Logger

class PaymentAccountErrorLambda(private val viewModel: PostDetailsViewModel) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Logger.error(error, "Unable to observe active payment account")
        viewModel.logger.logError(error)
    }
}
