/*
 * Casts its input to a FindAutocompletePredictionsRequest, such as AutocompleteRequestFactory
 * builds, sends it through the lazily created places client, wraps the task with
 * TaskBridge.toObservable and hands AutocompletePredictionsExtractor to n.
 */
package app.picker

import app.tasks.bridge.TaskBridge
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import cx.v_2
import ix.h_2

/**
 * Do the autocomplete request
 */
class AutocompleteFetcher(private val client: PlacesSearchClient)
    : h_2<Any, v_2<List<AutocompletePrediction>>> {
    override fun apply(t: Any): v_2<List<AutocompletePrediction>> {
        return TaskBridge.toObservable(
                client.placesClient.value.findAutocompletePredictions(t as FindAutocompletePredictionsRequest)
        ).n(AutocompletePredictionsExtractor)
    }
}
