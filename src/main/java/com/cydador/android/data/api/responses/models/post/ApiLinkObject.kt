/*
 * Holds a link as Gson reads it from the API and maps it to the app's MediaItem.
 * ApiLinkObjectKt.toApiLinkObject maps it back the other way.
 */
package com.cydador.android.data.api.responses.models.post

import app.event.MediaItem
import com.cydador.android.data.api.responses.models.ApiImageMediaData
import com.google.gson.annotations.SerializedName

data class ApiLinkObject(
    @SerializedName("uri")
    val uri: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("displayText")
    val displayText: String?,
    @SerializedName("imageUri")
    val imageUri: String?,
    @SerializedName("mediaType")
    val mediaType: String?,
    @SerializedName("mediaData")
    val imageMediaData: ApiImageMediaData?
) {
    fun toDomain(): MediaItem {
        return MediaItem(
            name = uri,
            path = title,
            mimeType = displayText,
            caption = imageUri,
            altText = mediaType,
            reference = imageMediaData?.toDomain()
        )
    }

    /**
     * Returns a fixed string instead of the field values.
     */
    override fun toString() = "██"

}
