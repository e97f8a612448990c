package app.posts

import app.model5.AttachmentBundle
import app.models2.PostDraft
import com.cydador.android.data.api.responses.models.post.ApiStructuredContent
import io.reactivex.Completable

/**
 * The main edit of editPostByUrl, run against a given version: as EditPostAction, with the post
 * addressed by URL, so the cover goes up by that URL too.
 */
class EditPostByUrlAction(
    private val owner: PostRepositoryImpl,
    private val postUrl: String,
    private val postId: String,
    private val attachmentUris: List<String>,
    private val coverUri: String?,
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
        // For example, postUrl "posts/", postId "42" and version 3 give "posts/42/version/3".
        val url = "{postUrl}{postId}/version/{postVersion}"
            .replace("{postUrl}", postUrl)
            .replace("{postId}", postId)
            .replace("{postVersion}", version.toString())
        val uris = if (coverUri != null) attachmentUris + coverUri else attachmentUris
        return owner.finishPostUpdate(owner.api.loadPostByUrl(url, null, body), null, postUrl, version, uris, uris.isEmpty())
    }
}
