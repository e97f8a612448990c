/*
 * Contract for adding attachments by filename, removing them by client id, replacing or clearing
 * the set, and starting or cancelling their upload.
 */
package app.ui3

import app.membership2.Role
import com.cydador.android.domain.attachments.AttachmentUploadData

interface AttachmentUploader {
    fun addAttachmentUris(filenames: List<String?>?)
    /**
     * Only filename is required; url and iconTag default to null and requestUpload to true.
     */
    fun addAttachment(
        filename: String?,
        url: String? = null,
        iconTag: Role? = null,
        requestUpload: Boolean = true,
    )

    fun removeAttachment(clientId: String?)
    fun clearAttachments()
    fun observeUploadState(): fy.a_2<Boolean>?
    fun startUpload()
    fun cancelUpload()

    fun setAttachments(attachments: List<AttachmentUploadData>?)
}
