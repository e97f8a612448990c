/*
 * Casts its input to a PlaceLikelihood and passes that place's id to
 * PlacesSearchClient.fetchLocation; any other input throws ClassCastException.
 */
package app.picker

import com.google.android.libraries.places.api.model.PlaceLikelihood
import cx.v_2
import app.model14.Measure
import ix.h_2

/**
 * Map the PlaceLikelihood to detailed place data
 */
class PlaceDetailsFetcher(private val client: PlacesSearchClient) :
        h_2<Any, v_2<Measure>> {
    override fun apply(t: Any): v_2<Measure> {
        return client.fetchLocation((t as PlaceLikelihood).place.id)
    }
}
