/*
 * Casts its input to a FindAutocompletePredictionsResponse and returns that response's prediction
 * list; input of any other type throws ClassCastException.
 */
package app.picker

import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse
import ix.h_2

object AutocompletePredictionsExtractor : h_2<Any, List<AutocompletePrediction>> {
    override fun apply(t: Any): List<AutocompletePrediction> {
        return (t as FindAutocompletePredictionsResponse).autocompletePredictions
    }
}
