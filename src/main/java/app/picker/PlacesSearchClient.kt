/*
 * Wraps the Places SDK for one context and API key, with one session token per client and an SDK
 * client created on first use. fetchLocation builds a place request for address components,
 * coordinates and name, sends it with fetchPlace through TaskBridge.toObservable, and maps the
 * response to a Measure with PlaceToLocationMapper.
 */
package app.picker

import android.content.Context
import app.tasks.bridge.TaskBridge
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FetchPlaceResponse
import com.google.android.libraries.places.api.net.PlacesClient
import cx.v_2
import app.model14.Measure
import ix.h_2
import app.factory2.Place2
import java.util.concurrent.Callable

class PlacesSearchClient(val context: Context, val apiKey: String) {
    data class PlaceSearchState(
            val loading: Boolean = false,
            val error: Throwable? = null,
            val data: Place2? = null
    )

    /**
     * Created once per instance and reused by every AutocompleteRequestFactory built on this
     * client.
     */
    val sessionToken: AutocompleteSessionToken = AutocompleteSessionToken.newInstance()

    /**
     * Places.initialize runs on the first read of value, not at construction; Kotlin's default
     * lazy runs the block once, even across threads.
     */
    val placesClient: Lazy<PlacesClient> = lazy {
        Places.initialize(context, apiKey)
        Places.createClient(context)
    }

    /**
     * Requests exactly the three fields that PlaceToLocationMapper reads.
     */
    class FetchPlaceRequestFactory(private val placeId: String) : Callable<Any> {
        override fun call(): Any =
                FetchPlaceRequest.builder(
                        placeId,
                        listOf(Place.Field.ADDRESS_COMPONENTS, Place.Field.LAT_LNG, Place.Field.NAME)
                ).build()
    }

    object PlaceToLocationMapper : h_2<Any, Measure> {
        override fun apply(t: Any): Measure {
            val p = (t as FetchPlaceResponse).place
            val addressComponents = p.addressComponents
            val lookup = AddressComponentLookup(addressComponents)
            // Latitude and longitude are null when the place has no latLng. The name falls back
            // from locality down to political: a place with only administrative_area_level_1 and
            // country components gets the administrative_area_level_1 name, and with none of these
            // types the name is null.
            return Measure(
                    p.latLng?.latitude,
                    p.latLng?.longitude,
                    lookup("locality")
                            ?: lookup("postal_town")
                            ?: lookup("administrative_area_level_2")
                            ?: lookup("administrative_area_level_1")
                            ?: lookup("country")
                            ?: lookup("political")
            )
        }
    }

    fun fetchLocation(placeId: String): v_2<Measure> {
        val requestFactory = PlacesSearchClient.FetchPlaceRequestFactory(placeId)
        // placesClient.value is read inside apply, so the SDK is initialized only when this step
        // runs, not when fetchLocation is called.
        return tx.o_2(requestFactory)
                .j(object : h_2<Any, v_2<FetchPlaceResponse>> {
                    override fun apply(t: Any): v_2<FetchPlaceResponse> {
                        val placesApiClient = placesClient.value
                        val fetchPlaceRequest = t as FetchPlaceRequest
                        return TaskBridge.toObservable(
                                placesApiClient.fetchPlace(
                                        fetchPlaceRequest
                                )
                        )
                    }
                })
                .n(PlacesSearchClient.PlaceToLocationMapper)
    }
}
