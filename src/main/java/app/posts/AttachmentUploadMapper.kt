/*
 * Turns a pair whose first element is a photo upload request into an upload result. The result
 * pairs the attachment upload data with a media file record built from the same request; the
 * pair's second element is never read.
 */
package app.posts

import app.event.MediaFile
import com.cydador.android.domain.attachments.FileAttachmentUploadData
import ix.h_2
import upload2.PhotoUploadRequest

class AttachmentUploadMapper(val deviceId: String?) : h_2<Any, Any> {
    override fun apply(t: Any): Any {
        val pair = t as Pair<*, *>
        val request = pair.first as PhotoUploadRequest
        // Every request field here except fileSize is forced with !!, so a request without a file,
        // location, post id, file name or checksum throws NullPointerException before any result
        // is built.
        val uploadData = FileAttachmentUploadData(
            request.file!!,
            request.location!!,
            request.postId!!,
            request.fileName!!,
            request.fileSize,
            request.checksum!!,
            true,
            deviceId,
        )
        val mediaRequest = pair.first as PhotoUploadRequest
        val uploadResult = PostRepositoryImpl.UploadResult(
            uploadData,
            MediaFile(
                null,
                null,
                mediaRequest.fileSize,
                mediaRequest.fileName,
                null,
                mediaRequest.checksum,
                null,
                mediaRequest.location,
                null,
                MediaFile.MediaFileLabel(null, 0),
                false,
            ),
        )
        return uploadResult
    }
}
