package location

import app.factory2.PlacesViewModel
import app.picker.PlacesSearchClient.PlaceSearchState

/** Publishes the current location that was found; CurrentLocationObserver finishes with it. */
class LocationSuccessHandler(private val viewModel: PlacesViewModel) : (LocationResult) -> Unit {
    override fun invoke(result: LocationResult) {
        viewModel.locationState.postValue(PlaceSearchState(data = result))
    }
}
