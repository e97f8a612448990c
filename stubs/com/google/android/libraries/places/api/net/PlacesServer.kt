// Stand-in for the Google Places server, which can't be had here: it keeps in memory the places (addresses)
// registered with it and finds them by name, as the client's autocomplete asks, or by nearness to a point, as its
// current place asks; where it knows none, the client asks the device's geocoder.
package com.google.android.libraries.places.api.net

import android.location.Address

object PlacesServer {
    private val places = mutableListOf<Address>()

    @JvmStatic
    @Synchronized
    fun register(address: Address) {
        places.add(address)
    }

    /** The places whose name, locality or address lines hold the query (case aside). */
    @Synchronized
    fun search(query: String): List<Address> = places.filter { address ->
        (listOfNotNull(address.featureName, address.locality) + (0..address.maxAddressLineIndex).mapNotNull { address.getAddressLine(it) })
            .any { it.contains(query.trim(), ignoreCase = true) }
    }

    /** The places with coordinates, nearest to the point first. */
    @Synchronized
    fun near(latitude: Double, longitude: Double): List<Address> = places.filter { it.hasLatitude() && it.hasLongitude() }
        .sortedBy { (it.latitude - latitude) * (it.latitude - latitude) + (it.longitude - longitude) * (it.longitude - longitude) }
}
