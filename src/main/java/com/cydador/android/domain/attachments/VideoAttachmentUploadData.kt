/*
 * Upload data for a video, given by uri and name plus a PageSpan; it extends AttachmentUploadData
 * directly, not the file variant.
 */
package com.cydador.android.domain.attachments

import app.model14.PageSpan

/**
 * crc is always passed as null, and role must be non-null here.
 */
class VideoAttachmentUploadData(
    val uri: String,
    val imageMediaData: PageSpan,
    val name: String,
    uploadUrl: String,
    postId: String,
    mediaType: String,
    size: Long,
    shouldSaveResult: Boolean = true,
    role: String
) : AttachmentUploadData(
    uploadUrl = uploadUrl,
    postId = postId,
    mediaType = mediaType,
    size = size,
    crc = null,
    shouldSaveResult = shouldSaveResult,
    role = role
)
