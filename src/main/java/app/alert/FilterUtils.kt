package app.alert

import app.model14.GeoPoint
import app.model14.Measure

/**
 * The explore search's location filter: the picked place (latitude as min, longitude as max, its
 * name as unit) as the point the padoq search is near.
 */
object FilterUtils {
    @JvmStatic
    fun toFilter(location: Measure): GeoPoint = GeoPoint(location.min ?: 0.0, location.max ?: 0.0)
}
