/*
 * Merges one media file into a stored post's attachments, matching on url, then saves the updated
 * post through the owner's postDao and returns a value built from that attachment.
 */
package app.posts

import app.event.MediaFile
import com.cydador.android.data.local.data.model.post.LocalCompletePost

class AttachmentReplacer(
    val owner: PostRepositoryImpl,
    val attachment: MediaFile
) : ix.h_2<LocalCompletePost, cx.k_2<MediaFile>> {
    override fun apply(post: LocalCompletePost): cx.k_2<MediaFile> {
        val p = post.post
        // An attachment with the same url is replaced in place; otherwise it is appended.
        val attachments = p.attachments.toMutableList()
        val index = attachments.indexOfFirst { it.url == attachment.url }
        if (index >= 0) {
            attachments[index] = attachment
        } else {
            attachments.add(attachment)
        }
        // The list is a fresh copy, so only the saved post carries the change.
        owner.postDao.updatePost(p.copy(attachments = attachments))
        return cx.k_2.d(attachment)
    }
}
