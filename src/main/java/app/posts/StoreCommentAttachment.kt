package app.posts

import app.attachment.AttachmentResizer
import io.reactivex.functions.Consumer
import upload2.PhotoUploadRequest

/**
 * Hands the upload of a comment's attachment, made in the comment's role, to the attachment
 * uploader, which tracks it to the end.
 */
class StoreCommentAttachment(
    private val owner: PostRepositoryImpl,
    private val role: String?
) : Consumer<Pair<PhotoUploadRequest?, AttachmentResizer.ResizedImage>> {
    override fun accept(result: Pair<PhotoUploadRequest?, AttachmentResizer.ResizedImage>) {
        owner.wrapperFactory.setAttachments(listOf(result.first!!.toUploadData(role, false)))
    }
}
