package app.posts

import app.attachment.AttachmentResizer
import upload2.PhotoUploadRequest
import com.cydador.android.data.api.responses.models.ApiImageMediaData
import com.cydador.android.data.api.responses.models.post.ApiMediaAttachment
import com.cydador.android.data.api.responses.models.post.ApiPostReply

/**
 * Returns a copy of the reply whose attachments are replaced by a single entry built from the
 * upload request and the resized image.
 */
class PostReplyAttacher(val reply: ApiPostReply) : ix.h_2<Pair<PhotoUploadRequest, AttachmentResizer.ResizedImage>, ApiPostReply> {
    override fun apply(pair: Pair<PhotoUploadRequest, AttachmentResizer.ResizedImage>): ApiPostReply =
        reply.copy(attachments = listOf(pair.let {
            ApiMediaAttachment(
                mediaType = it.first.contentType,
                name = it.first.fileName,
                uploadHost = it.first.uploadHost,
                imageMediaData = it.second.image.let {
                    // Width and height come from the resized image, while the media type, name,
                    // upload host, path, size and crc come from the upload request.
                    ApiImageMediaData(imageWidth = it.width.toDouble(), imageHeight = it.height.toDouble())
                },
                uri = it.first.file?.absolutePath,
                size = it.first.fileSize,
                crc = it.first.checksum
            )
        }))
}
