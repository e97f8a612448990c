package geo

import app.model14.GeoPoint
import app.model14.Measure

/** The point a location Measure holds (min = latitude, max = longitude), or null when either is missing. */
fun toCoordinates(location: Measure): GeoPoint? {
    val latitude = location.min ?: return null
    val longitude = location.max ?: return null
    return GeoPoint(latitude, longitude)
}
