@file:JvmName("ApiLinkObjectKt")

package com.cydador.android.data.api.responses.models.post

import app.event.MediaItem
import com.cydador.android.data.api.responses.models.toApi

fun MediaItem.toApiLinkObject(): ApiLinkObject {
    return ApiLinkObject(
        uri = name,
        title = path,
        displayText = mimeType ,
        imageUri = caption,
        mediaType = altText,
        imageMediaData = reference?.toApi()
    )
}

/**
 * Keeps order and length, so an empty list gives an empty list.
 */
fun List<MediaItem>.toApiLinkObjects(): List<ApiLinkObject> {
    return map { it.toApiLinkObject() }
}
