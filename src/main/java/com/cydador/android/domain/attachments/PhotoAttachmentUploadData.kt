/*
 * Adds a PageSpan for the image to file upload data; the file and all shared fields pass through
 * FileAttachmentUploadData unchanged.
 */
package com.cydador.android.domain.attachments

import app.model14.PageSpan
import java.io.File

/**
 * As a subclass of FileAttachmentUploadData, an instance also matches any type check for
 * FileAttachmentUploadData.
 */
class PhotoAttachmentUploadData(
    val imageMediaData: PageSpan,
    file: File,
    uploadUrl: String,
    postId: String,
    mediaType: String,
    size: Long,
    crc: Int,
    shouldSaveResult: Boolean = true,
    role: String?,
) : FileAttachmentUploadData(
    file = file,
    uploadUrl = uploadUrl,
    postId = postId,
    mediaType = mediaType,
    size = size,
    crc = crc,
    shouldSaveResult = shouldSaveResult,
    role = role
)
