package app.models2

import com.google.gson.annotations.SerializedName

/** JSON structure for a named location with its coordinates */
data class NamedLocation(
    @SerializedName("name") val name: String?,
    @SerializedName("coordinates") val coordinates: Coordinates?
)
