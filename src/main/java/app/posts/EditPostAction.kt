package app.posts

import app.event.ItemType
import app.model5.AttachmentBundle
import app.models2.PostReply
import com.cydador.android.data.api.responses.models.post.ApiSection
import com.cydador.android.data.api.responses.models.post.ApiStructuredContent
import com.cydador.android.data.api.responses.models.post.toApiPollOptions
import io.reactivex.Completable
import io.reactivex.Observable
import retrofit2.HttpException

/**
 * The main edit of editPost, run against a given version: the filled-in form goes to the post as
 * her FORM_RS reply, its answers as the sections' options (toApiPollOptions), her extra text as
 * its text and the extension params with it, and her photos as the reply's attachments (by its URI); then the cover is
 * uploaded against the same version.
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
        val content = ApiStructuredContent(
            type = ApiStructuredContent.FORM_PAYLOAD,
            sections = tagsUpdate.items.map { group -> ApiSection(group.entries.mapNotNull { it.toApiPollOptions() }) },
            text = tagsUpdate.subtitle,
            extParams = ApiStructuredContent.generateExtParams(extType, extParams)
        )
        val body = PostReply(tagsUpdate.subtitle, ItemType.FORM_RS.name, postId, content, version)
        val edit = owner.api.createPostReply(cydadorId, postId, version, null, body)
            .map { if (!it.isSuccessful) throw HttpException(it) else it.body()!! }
            .flatMap { reply ->
                // Addressed by the reply's URI, "{replies}{id}/version/{version}", as UploadAttachmentsFunction does a post's.
                val replies = reply.uri.orEmpty().substringBeforeLast("${reply.id}/version/")
                Observable.fromIterable(attachmentUris)
                    .flatMapSingle { owner.uploadPostAttachment(null, replies, reply.id!!, reply.version, null, it) }
                    .toList()
                    .doOnSuccess { uploads -> owner.wrapperFactory.setAttachments(uploads.map { it.uploadData }) }
            }
            .ignoreElement()
        return if (coverUri != null) {
            edit.andThen(owner.uploadFile(cydadorId, postId, version, null, coverUri, true).ignoreElement())
        } else {
            edit
        }
    }
}
