// Stand-in for the Google Places place model and its parts.
package com.google.android.libraries.places.api.model

import com.google.android.gms.maps.model.LatLng

class Place(val id: String, val name: String?, val address: String?, val latLng: LatLng?,
            val addressComponents: AddressComponents?) {
    /**
     * Only five fields here, fewer than the real enum.
     */
    enum class Field { ID, NAME, ADDRESS, ADDRESS_COMPONENTS, LAT_LNG }
}

class AddressComponents(private val components: List<AddressComponent>) {
    fun asList() = components
}

class AddressComponent(val name: String, val types: List<String>)

class PlaceLikelihood(val place: Place, val likelihood: Double)
