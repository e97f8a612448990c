package com.cydador.android.data.api.responses.models.post

import app.event.MediaItem
import com.cydador.android.data.api.responses.models.ApiImageMediaData
import wb.b_2

data class ApiLinkObject(
    @b_2("uri")
    val uri: String?,
    @b_2("title")
    val title: String?,
    @b_2("displayText")
    val displayText: String?,
    @b_2("imageUri")
    val imageUri: String?,
    @b_2("mediaType")
    val mediaType: String?,
    @b_2("mediaData")
    val imageMediaData: ApiImageMediaData?
) {
    /**
     * Fields are copied one to one, nulls included. Only mediaData is converted, and a null one
     * gives a null reference.
     */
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

    override fun toString() = "██"

}
