/*
 * Error callback for observing personas: logs the failure and forwards the throwable to the view
 * model's pushExecutor.
 */
package payment.request.recipients

import com.cydador.android.ui.cydador.wallet.requests.details.RequestDetailsViewModel
import logging.Logger

internal class PersonasObserveErrorHandler(
    private val self: RequestDetailsViewModel
) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        Logger.e(error, "Failed to observe all personas")

        self.pushExecutor.report(error)
    }

}
