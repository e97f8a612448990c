// Stand-in for the Google Places client: predictions come from the places server's replacement (PlacesServer),
// else the device's geocoder (android.location.Geocoder), a place is fetched back from the predictions it gave, and the
// current place is the place nearest the last known location that the places server knows, else the location geocoded. Nothing goes to a Places server.
package com.google.android.libraries.places.api.net

import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.location.LocationManager
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.libraries.places.api.model.AddressComponent
import com.google.android.libraries.places.api.model.AddressComponents
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.PlaceLikelihood
import com.google.android.libraries.places.api.model.TypeFilter
import java.util.concurrent.Executors

class PlacesClient(private val context: Context) {

    /**
     * Ignores the type filter and session token, unlike the real client; matches come from
     * PlacesServer, else up to five geocoder results.
     */
    fun findAutocompletePredictions(request: FindAutocompletePredictionsRequest): Task<FindAutocompletePredictionsResponse> =
        Tasks.call(executor) {
            val addresses = PlacesServer.search(request.query).ifEmpty {
                if (Geocoder.isPresent()) Geocoder(context).getFromLocationName(request.query, 5) ?: emptyList() else emptyList()
            }
            FindAutocompletePredictionsResponse(addresses.map { address ->
                val place = remember(address)
                AutocompletePrediction(place.id, place.name ?: "", address.lines().drop(1).joinToString(", "))
            })
        }

    fun fetchPlace(request: FetchPlaceRequest): Task<FetchPlaceResponse> = Tasks.call(executor) {
        // Ignores the field list. Only ids this stub already handed out through remember resolve;
        // any other id fails the task.
        FetchPlaceResponse(synchronized(known) { known[request.placeId] } ?: throw IllegalArgumentException("Unknown place: ${request.placeId}"))
    }

    /** Needs the location permission, as the real client does. */
    fun findCurrentPlace(request: FindCurrentPlaceRequest): Task<FindCurrentPlaceResponse> = Tasks.call(executor) {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val location = manager.getProviders(true).mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time }
        // Gives at most one place, each with likelihood 1.0, where the real client ranks several
        // candidates.
        val addresses = if (location == null) emptyList() else PlacesServer.near(location.latitude, location.longitude).take(1).ifEmpty {
            if (Geocoder.isPresent()) Geocoder(context).getFromLocation(location.latitude, location.longitude, 1) ?: emptyList() else emptyList() }
        FindCurrentPlaceResponse(addresses.map { PlaceLikelihood(remember(it), 1.0) })
    }

    private fun remember(address: Address): Place {
        val components = listOfNotNull(
            address.locality?.let { AddressComponent(it, listOf("locality", "political")) },
            address.subAdminArea?.let { AddressComponent(it, listOf("administrative_area_level_2", "political")) },
            address.adminArea?.let { AddressComponent(it, listOf("administrative_area_level_1", "political")) },
            address.countryName?.let { AddressComponent(it, listOf("country", "political")) },
            address.postalCode?.let { AddressComponent(it, listOf("postal_code")) })
        val latLng = if (address.hasLatitude() && address.hasLongitude()) LatLng(address.latitude, address.longitude) else null
        val lines = address.lines()
        // Ids are a hex hash of coordinates and address lines, not real place ids, so the same
        // address always maps to one id.
        val id = "${latLng?.latitude},${latLng?.longitude},${lines.joinToString("|")}".hashCode().toString(16)
        val place = Place(id, address.featureName ?: address.locality ?: lines.firstOrNull(), lines.joinToString(", "),
            latLng, AddressComponents(components))
        synchronized(known) { known[id] = place }
        return place
    }

    private fun Address.lines() = (0..maxAddressLineIndex).mapNotNull { getAddressLine(it) }

    companion object {
        private val executor = Executors.newSingleThreadExecutor()
        private val known = mutableMapOf<String, Place>()
    }
}

class FindAutocompletePredictionsRequest private constructor(val query: String, val typeFilter: TypeFilter?,
                                                             val sessionToken: AutocompleteSessionToken?) {
    class Builder {
        private var query = ""
        private var typeFilter: TypeFilter? = null
        private var sessionToken: AutocompleteSessionToken? = null
        fun setQuery(query: String) = apply { this.query = query }
        fun setTypeFilter(typeFilter: TypeFilter) = apply { this.typeFilter = typeFilter }
        fun setSessionToken(sessionToken: AutocompleteSessionToken) = apply { this.sessionToken = sessionToken }
        fun build() = FindAutocompletePredictionsRequest(query, typeFilter, sessionToken)
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}

class FindAutocompletePredictionsResponse(val autocompletePredictions: List<AutocompletePrediction>)

class FetchPlaceRequest private constructor(val placeId: String, val placeFields: List<Place.Field>) {
    class Builder(private val placeId: String, private val placeFields: List<Place.Field>) {
        fun build() = FetchPlaceRequest(placeId, placeFields)
    }

    companion object {
        @JvmStatic
        fun builder(placeId: String, placeFields: List<Place.Field>) = Builder(placeId, placeFields)
    }
}

class FetchPlaceResponse(val place: Place)

class FindCurrentPlaceRequest private constructor(val placeFields: List<Place.Field>) {
    class Builder(private val placeFields: List<Place.Field>) {
        fun build() = FindCurrentPlaceRequest(placeFields)
    }

    companion object {
        @JvmStatic
        fun builder(placeFields: List<Place.Field>) = Builder(placeFields)
    }
}

class FindCurrentPlaceResponse(val placeLikelihoods: List<PlaceLikelihood>)
