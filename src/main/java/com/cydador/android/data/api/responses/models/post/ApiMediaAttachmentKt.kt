/*
 * Converts attachment lists to the domain type and turns a single MediaFile back into
 * ApiMediaAttachment.
 */
@file:JvmName("ApiMediaAttachmentKt")

package com.cydador.android.data.api.responses.models.post

import app.event.MediaFile
import com.cydador.android.data.api.responses.models.ApiImageMediaData

/**
 * Wraps the mapped items in a new ArrayList, keeping their order.
 */
fun List<ApiMediaAttachment>.toDomain(): List<MediaFile> {
    return ArrayList(map { it.toDomain() })
}

/**
 * id is always sent as null, so title does not survive a round trip. owner.start and owner.end are
 * rebuilt into ApiImageMediaData as Doubles.
 */
fun MediaFile.toRemote(): ApiMediaAttachment {
    return ApiMediaAttachment(
        id = null,
        name = description,
        size = timestamp,
        mediaType = contentType,
        crc = width,
        uploadHost = url,
        uri = thumbnailUrl,
        imageMediaData = owner?.let { ApiImageMediaData(it.start.toDouble(), it.end.toDouble()) },
        hasContent = published
    )
}
