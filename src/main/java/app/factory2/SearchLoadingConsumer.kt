package app.factory2

import app.factory2.PlacesViewModel.SearchState
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

/**
 * Called when a Place search operation begins
 *
 * @see Consumer
 */
class SearchLoadingConsumer(
    private val viewModel: PlacesViewModel
): Consumer<Disposable> {

    /**
     * Predictions default to null, so the previous list is cleared while the search runs.
     */
    override fun accept(t: Disposable) {
        viewModel.predictionsState.postValue(SearchState(isLoading = true))
    }

}
