package app.factory2

import app.factory2.PlacesViewModel.SearchState
import logging.Logger

/**
 * Called when a Place search operation throws an error
 */
class SearchErrorHandler(
    private val viewModel: PlacesViewModel
): (Throwable) -> Unit {

    /**
     * Publishes an error-only state. isLoading becomes false and predictions null, clearing any
     * shown list.
     */
    override fun invoke(t: Throwable) {
        Logger.e(t, "Failed to get autocomplete suggestions")
        viewModel.logger.handle(t)
        viewModel.predictionsState.postValue(SearchState(error = t))
    }

}
