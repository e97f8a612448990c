package com.cydador.android.data.api.responses.models

import app.model14.PageSpan
import com.google.gson.annotations.SerializedName

data class ApiImageMediaData(
    @SerializedName("width")
    val imageWidth: Double,
    @SerializedName("height")
    val imageHeight: Double,
    @SerializedName("thumbnailUrl")
    val thumbnailUrl: String? = null,
    @SerializedName("m3u8StreamLink")
    val m3u8StreamLink: String? = null,
) {
    /**
     * toInt truncates toward zero, so a width of 640.9 becomes 640; NaN becomes 0.
     */
    fun toDomain(): PageSpan = PageSpan(imageWidth.toInt(), imageHeight.toInt(), thumbnailUrl, m3u8StreamLink)
}

/**
 * end becomes imageWidth and start becomes imageHeight, so the two fields are not mapped in
 * declaration order.
 */
fun PageSpan.toApi() = ApiImageMediaData(
    imageWidth = this.end.toDouble(),
    imageHeight = this.start.toDouble()
)
