package app.factory2

import app.picker.PlacesSearchClient.PlaceSearchState
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

/**
 * Called when a current location request begins
 *
 * @see Consumer
 */
class LocationLoadingConsumer(
    private val viewModel: PlacesViewModel
): Consumer<Disposable> {

    /**
     * postValue lets this run on any thread. The new loading state replaces any earlier data or
     * error.
     */
    override fun accept(t: Disposable) {
        viewModel.locationState.postValue(PlaceSearchState(loading = true))
    }

}
