/*
 * Logs a failed ordered load and passes it to the view model's logger. The error reaches errorLive
 * only when padoqsLive is null or empty, and then the list is set to an empty ArrayList.
 */
package selection

import java.util.ArrayList
import logging.Logger

class CydadorOrderErrorHandler(private val viewModel: CydadorSelectionViewModel) :
    Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        Logger.e(e, "Failed to get padoqs ordered by user preference")
        if (viewModel.padoqsLive.value == null || viewModel.padoqsLive.value?.isEmpty() == true) {
            viewModel.padoqsLive.value = ArrayList()
            viewModel.errorLive.value = e
        }
        viewModel.logger.handle(e)
    }
}
