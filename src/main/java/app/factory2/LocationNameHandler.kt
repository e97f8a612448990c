package app.factory2

import app.logging.Logger
import app.picker.PlacesSearchClient.PlaceSearchState

/**
 * Called when the name of the current location has been retrieved
 */
class LocationNameHandler(
    private val viewModel: PlacesViewModel
): (Fare) -> Unit {

    /**
     * Publishes the resolved place as the new location state. The debug log omits the name.
     */
    override fun invoke(t: Fare) {
        Logger.d("Retrieved location name")
        viewModel.locationState.postValue(PlaceSearchState(data = t))
    }

}
