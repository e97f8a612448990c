package app.models2

import com.google.gson.annotations.SerializedName

/** Data-transfer class pairing a response with its [type] */
data class TypeResponse(
    @SerializedName("type") var type: String?,
    @SerializedName("response") var response: String?
)
