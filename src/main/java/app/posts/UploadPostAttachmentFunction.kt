/*
 * Turns one file Uri into an upload against a created post, with group id, the post's URI, id,
 * version and role fixed for every Uri.
 */
package app.posts

import com.cydador.android.data.api.responses.models.post.ApiPostDetails
import io.reactivex.Observable
import io.reactivex.functions.Function

/**
 * Uploads one attachment Uri against the created post's id, URL and version.
 */
class UploadPostAttachmentFunction(
    private val owner: PostRepositoryImpl,
    private val cydadorId: String,
    private val details: ApiPostDetails,
    private val role: String?
) : Function<String, Observable<PostRepositoryImpl.UploadResult>> {
    /**
     * toObservable emits the single UploadResult and completes, or passes on the upload's error.
     */
    override fun apply(fileUri: String): Observable<PostRepositoryImpl.UploadResult> =
        owner.uploadPostAttachment(cydadorId, details.uri, details.id, details.version, role, fileUri).toObservable()
}
