package app.models2

import com.cydador.android.data.api.responses.models.ApiImageMediaData
import com.google.gson.annotations.SerializedName

/**
 * Data-transfer class for image attachments.
 * The [mediaType] is optional; if not provided, `image/jpeg` is assumed.
 */
data class ImageAttachment(
    @SerializedName("name") val name: String? = null,
    @SerializedName("size") val size: Int,
    @SerializedName("mediaType") val mediaType: String? = "image/jpeg",
    @SerializedName("crc") val crc: Int?,
    @SerializedName("mediaData") val mediaData: ApiImageMediaData? = null
)
