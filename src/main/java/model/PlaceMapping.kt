package model

import app.factory2.Place2
import app.model14.Measure
import com.google.android.gms.maps.model.LatLng

/** A place's details (name in unit, latitude in min, longitude in max) as a Place2: coordinates only when both are set. */
fun toPlace(measure: Measure): Place2 {
    val lat = measure.min
    val lng = measure.max
    return Place2(null, measure.unit, null, if (lat != null && lng != null) LatLng(lat, lng) else null)
}
