package app.posts

import com.cydador.android.data.api.responses.models.post.ApiPostDetails
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function

/**
 * Uploads the attachment Uris of an edit against the edited post's id and the version the edit ran
 * on, addressed by group id or, without one, by the post's URL, and hands the uploads to the
 * attachment uploader, which tracks them to the end.
 */
class UploadAttachmentsFunction(
    private val owner: PostRepositoryImpl,
    private val attachmentUris: List<String>,
    private val postUrl: String?,
    private val cydadorId: String?,
    private val version: Int
) : Function<ApiPostDetails, Single<List<PostRepositoryImpl.UploadResult>>> {
    override fun apply(details: ApiPostDetails): Single<List<PostRepositoryImpl.UploadResult>> =
        Observable.fromIterable(attachmentUris)
            .flatMapSingle { owner.uploadPostAttachment(cydadorId, postUrl, details.id, version, null, it) }
            .toList()
            .doOnSuccess { uploads -> owner.wrapperFactory.setAttachments(uploads.map { it.uploadData }) }
}
