/*
 * Turns a successful autocomplete result into LocationSuggestion items and posts them as a fresh
 * SearchState, which clears the loading flag and any earlier error. Passing null as the style
 * makes the primary and secondary text plain, unstyled strings.
 */
package app.factory2

import app.factory2.PlacesViewModel.SearchState
import com.google.android.libraries.places.api.model.AutocompletePrediction

/**
 * Called when a Place search operation completes successfully
 */
class PredictionsHandler(
    private val viewModel: PlacesViewModel
): (List<AutocompletePrediction>) -> Unit {

    override fun invoke(t: List<AutocompletePrediction>) {
        viewModel.predictionsState.postValue(SearchState(
            predictions = t.map {
                LocationSuggestion(
                    id = it.placeId,
                    primaryText = it.getPrimaryText(null).toString(),
                    secondaryText = it.getSecondaryText(null).toString()
                )
            }
        ))
    }

}
