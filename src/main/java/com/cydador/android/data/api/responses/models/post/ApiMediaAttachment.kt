/*
 * Holds a media attachment as Gson reads it from the API and maps it to MediaFile. size is the
 * only non-nullable field. id, name, uploadHost, mediaData and hasContent default to null when the
 * constructor is called directly.
 */
package com.cydador.android.data.api.responses.models.post

import app.event.MediaFile
import com.cydador.android.data.api.responses.models.ApiImageMediaData
import com.google.gson.annotations.SerializedName

class ApiMediaAttachment(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("size")
    val size: Long,
    @SerializedName("mediaType")
    val mediaType: String?,
    @SerializedName("crc")
    val crc: Int?,
    @SerializedName("uploadHost")
    val uploadHost: String? = null,
    @SerializedName("uri")
    val uri: String?,
    @SerializedName("mediaData")
    val imageMediaData: ApiImageMediaData? = null,
    @SerializedName("hasContent")
    val hasContent: Boolean? = null,
) {
    /**
     * Copies fields by position: id to title, name to description, size to timestamp, mediaType to
     * contentType, crc to width, uploadHost to url, uri to thumbnailUrl and mediaData to owner. A
     * null hasContent becomes published = false.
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
