package com.cydador.android.data.api.responses.models.post

import app.event.MediaFile
import com.cydador.android.data.api.responses.models.ApiImageMediaData
import wb.b_2

/**
 * size is the only non-null value without a default, so it must be supplied.
 */
class ApiMediaAttachment(
    @b_2("id")
    val id: String? = null,
    @b_2("name")
    val name: String? = null,
    @b_2("size")
    val size: Long,
    @b_2("mediaType")
    val mediaType: String?,
    @b_2("crc")
    val crc: Int?,
    @b_2("uploadHost")
    val uploadHost: String? = null,
    @b_2("uri")
    val uri: String?,
    @b_2("mediaData")
    val imageMediaData: ApiImageMediaData? = null,
    @b_2("hasContent")
    val hasContent: Boolean? = null,
) {
    /**
     * A missing hasContent becomes false, so published is never null. A missing mediaData gives a
     * null owner.
     */
    fun toDomain(): MediaFile {
        return MediaFile(
            title = id,
            description = name,
            timestamp = size,
            contentType = mediaType,
            width = crc,
            url = uploadHost,
            thumbnailUrl = uri,
            owner = imageMediaData?.toDomain(),
            published = hasContent ?: false
        )
    }
}
