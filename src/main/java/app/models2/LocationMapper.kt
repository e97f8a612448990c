/*
 * Maps a Measure's unit and bounds into a NamedLocation.
 */
package app.models2

import app.model14.Measure

object LocationMapper {

    /**
     * Convert a Measure into a NamedLocation
     */
    fun toLocation(measure: Measure): NamedLocation {
        val min = measure.min
        val max = measure.max
        // Coordinates are built only when both bounds are set: min 2 and max 5 give
        // Coordinates(2.0, 5.0), and otherwise the result is null.
        val coordinates = if (min != null && max != null) Coordinates(min.toDouble(), max.toDouble()) else null
        return NamedLocation(measure.unit, coordinates)
    }
}
