/*
 * Handles a failed current-location request: logs the error, passes it to the view model's logger,
 * and posts a PlaceSearchState holding only the error.
 */
package app.factory2

import logging.Logger
import app.picker.PlacesSearchClient.PlaceSearchState

/**
 * Called when getting the user's current location fails
 */
class LocationErrorHandler(
    private val viewModel: PlacesViewModel
): (Throwable) -> Unit {

    override fun invoke(t: Throwable) {
        Logger.e(t, "Failed to get user's current location")
        viewModel.logger.handle(t)
        viewModel.locationState.postValue(PlaceSearchState(error = t))
    }

}
