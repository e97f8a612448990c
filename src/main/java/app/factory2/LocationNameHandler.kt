package app.factory2

import logging.Logger
import app.picker.PlacesSearchClient.PlaceSearchState

/**
 * Called when the name of the current location has been retrieved
 */
class LocationNameHandler(
    private val viewModel: PlacesViewModel
): (Place2) -> Unit {

    /**
     * Publishes the resolved place as the new location state. The debug log omits the name.
     */
    override fun invoke(t: Place2) {
        Logger.d("Retrieved location name")
        viewModel.locationState.postValue(PlaceSearchState(data = t))
    }

}
