package app.posts

import app.model5.AttachmentBundle
import app.models2.PostDraft
import com.cydador.android.data.api.responses.models.post.ApiStructuredContent
import io.reactivex.Completable

/**
 * The main edit of editPost, run against a given version: title, text and extension params are
 * sent, then the attachments and the cover are uploaded against the same version.
 */
class EditPostAction(
    private val owner: PostRepositoryImpl,
    private val attachmentUris: List<String>,
    private val coverUri: String?,
    private val cydadorId: String,
    private val postId: String,
    private val tagsUpdate: AttachmentBundle,
    private val extType: String?,
    private val extParams: Map<String, String>?
) {
    fun run(version: Int): Completable {
        val extras = ApiStructuredContent.generateExtParams(extType, extParams)
        val body = PostDraft(
            title = tagsUpdate.title,
            text = tagsUpdate.subtitle,
            structuredContent = extras?.let { ApiStructuredContent(extParams = it) }
        )
        val edit = owner.finishPostUpdate(
            owner.api.updatePostVersion(cydadorId, postId, version, null, body),
            cydadorId,
            null,
            version,
            attachmentUris,
            attachmentUris.isEmpty()
        )
        return if (coverUri != null) {
            edit.andThen(owner.uploadFile(cydadorId, postId, version, null, coverUri, true).ignoreElement())
        } else {
            edit
        }
    }
}
