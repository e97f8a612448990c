/*
 * Holds the fields every attachment upload shares; crc may be null and shouldSaveResult defaults
 * to true.
 */
package com.cydador.android.domain.attachments

abstract class AttachmentUploadData(
    val uploadUrl: String,
    val postId: String,
    val mediaType: String,
    val size: Long,
    val crc: Int?,
    val shouldSaveResult: Boolean = true,
    val role: String?,
)
