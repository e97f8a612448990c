package app.posts

import app.attachment.AttachmentResizer
import upload2.PhotoUploadRequest
import app.util.CollectionHelpers
import com.cydador.android.data.api.responses.models.ApiImageMediaData
import com.cydador.android.data.api.responses.models.post.ApiMediaAttachment
import com.cydador.android.data.api.responses.models.post.ApiPostReply

/**
 * Returns a copy of the reply whose attachments are replaced by a single entry built from the
 * upload request and the resized image.
 */
class PostReplyAttacher(val reply: ApiPostReply) : ix.h_2<Pair<PhotoUploadRequest, AttachmentResizer.ResizedImage>, ApiPostReply> {
    override fun apply(pair: Pair<PhotoUploadRequest, AttachmentResizer.ResizedImage>): ApiPostReply =
        reply.copy(attachments = CollectionHelpers.listOfItems(pair.let {
            ApiMediaAttachment(
                type = it.first.type,
                caption = it.first.caption,
                media = it.first.media,
                image = it.second.size.let {
                    // Width and height come from the resized image, while type, caption, media and
                    // path come from the upload request.
                    ApiImageMediaData(width = it.width, height = it.height)
                },
                path = it.first.file.absolutePath
            )
        }))
}
