package selection

import java.util.ArrayList
import logging.Logger

class CydadorOrderFallbackErrorHandler(private val viewModel: CydadorSelectionViewModel) :
    Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        Logger.e(e, "Failed to get padoqs ordered by user preference")
        // Same rule as CydadorOrderErrorHandler, applied to itemsChannel: the error is set only
        // when that list is null or empty.
        if (viewModel.itemsChannel.value == null || viewModel.itemsChannel.value?.isEmpty() == true) {
            viewModel.itemsChannel.value = ArrayList()
            viewModel.errorLive.value = e
        }
        viewModel.logger.handle(e)
    }
}
