/*
 * Upload data for an attachment backed by a local File; every other field goes to
 * AttachmentUploadData as given.
 */
package com.cydador.android.domain.attachments

import java.io.File

/**
 * crc is non-null here, unlike in the base class, so file uploads always carry a crc value.
 */
open class FileAttachmentUploadData(
    val file: File,
    uploadUrl: String,
    postId: String,
    mediaType: String,
    size: Long,
    crc: Int,
    shouldSaveResult: Boolean = true,
    role: String?,
) : AttachmentUploadData(
    uploadUrl = uploadUrl,
    postId = postId,
    mediaType = mediaType,
    size = size,
    crc = crc,
    shouldSaveResult = shouldSaveResult,
    role = role
)
