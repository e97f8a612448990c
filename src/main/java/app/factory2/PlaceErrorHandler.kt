/*
 * Logs a failed place lookup, hands the error to the view model's logger, and publishes a
 * LocationState that carries the error.
 */
package app.factory2

import logging.Logger

class PlaceErrorHandler(val viewModel: PlacesViewModel) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Logger.error(error, "Failed to get place for ID")
        viewModel.logger.handle(error)
        viewModel.placeNameState.value = PlacesViewModel.LocationState(error = error)
    }
}
