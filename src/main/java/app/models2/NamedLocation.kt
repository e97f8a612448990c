package app.models2

import wb.b_2

/** JSON structure for a named location with its coordinates */
data class NamedLocation(
    @b_2("name") val name: String?,
    @b_2("coordinates") val coordinates: Coordinates?
)
