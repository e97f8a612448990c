/*
 * Stores a latitude and longitude pair and converts it to GeoPoint with latitude first, while
 * toString hides both values.
 */
package com.cydador.android.data.local.data.model

import app.model14.GeoPoint

data class LocalCoordinates(
    var latitude: Double,
    var longitude: Double
) {

    fun toCoordinates(): GeoPoint {
        return GeoPoint(latitude, longitude)
    }

    override fun toString(): String {
        return "\u2588\u2588"
    }


}
