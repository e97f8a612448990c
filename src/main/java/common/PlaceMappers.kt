package common

import app.category.LocationModel
import app.factory2.Place2

/** The place a location search returns, as the location the account keeps: its name and, when known, its coordinates. */
fun Place2.toLocationModel(): LocationModel =
    LocationModel(name, latLng?.let { doubleArrayOf(it.latitude, it.longitude) })
