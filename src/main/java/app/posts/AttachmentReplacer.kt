package app.posts

import app.event.MediaFile
import com.cydador.android.data.local.data.model.post.LocalCompletePost
import com.cydador.android.data.local.data.model.post.LocalPost

class AttachmentReplacer(
    val parent: PostRepositoryImpl.AttachmentSaver,
    val attachment: MediaFile
) : ix.h_2<LocalCompletePost, cx.k_2<MediaFile>> {
    override fun apply(post: LocalCompletePost): cx.k_2<MediaFile> {
        val p = post.post as LocalPost
        // An attachment with the same id is replaced in place; otherwise it is appended.
        val index = p.attachments.indexOfFirst { it.id == attachment.id }
        if (index >= 0) {
            p.attachments[index] = attachment
        } else {
            p.attachments.add(attachment)
        }
        // The post is saved before the attachment is emitted.
        parent.owner.localPostDao.update(p)
        return cx.k_2.d(attachment)
    }
}
