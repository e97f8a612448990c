package app.models2

import com.cydador.android.data.api.responses.models.ApiImageMediaData
import wb.b_2

/**
 * Data-transfer class for image attachments.
 * The [mediaType] is optional; if not provided, `image/jpeg` is assumed.
 */
data class ImageAttachment(
    @b_2("name") val name: String? = null,
    @b_2("size") val size: Int,
    @b_2("mediaType") val mediaType: String? = "image/jpeg",
    @b_2("crc") val crc: Int?,
    @b_2("mediaData") val mediaData: ApiImageMediaData? = null
)
