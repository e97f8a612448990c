package app.posts

import app.event.MediaFile
import com.cydador.android.data.local.data.model.post.LocalCompletePost
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.functions.Function

/**
 * Stores an uploaded attachment on its post: one with the same url is replaced in place,
 * otherwise it is appended.
 */
class SaveUploadedAttachment(
    private val owner: PostRepositoryImpl,
    private val attachment: MediaFile
) : Function<LocalCompletePost, CompletableSource> {
    override fun apply(post: LocalCompletePost): CompletableSource = Completable.fromAction {
        val attachments = post.post.attachments.toMutableList()
        val index = attachments.indexOfFirst { it.url == attachment.url }
        if (index >= 0) attachments[index] = attachment else attachments.add(attachment)
        owner.postDao.updatePost(post.post.copy(attachments = attachments))
    }
}
