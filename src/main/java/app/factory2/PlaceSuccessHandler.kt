/*
 * On a successful lookup, logs the result and publishes a LocationState whose placeName is the
 * result converted by toPlace.
 */
package app.factory2

import logging.Logger
import model.toPlace
import app.model14.Measure

class PlaceSuccessHandler(val viewModel: PlacesViewModel) : (Measure) -> Unit {
    override fun invoke(result: Measure) {
        Logger.info("Retrieved location from place id: $result")
        viewModel.placeNameState.value = PlacesViewModel.LocationState(placeName = toPlace(result))
    }
}
