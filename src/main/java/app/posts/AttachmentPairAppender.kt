/*
 * Adds each upload result to the captured mutable list, then pairs the post details with that
 * growing list.
 */
package app.posts

import com.cydador.android.data.api.responses.models.post.ApiPostDetails
import ix.h_2

internal class AttachmentPairAppender(
    private val details: ApiPostDetails,
    private val attachments: MutableList<PostRepositoryImpl.UploadResult>
) : h_2<PostRepositoryImpl.UploadResult, Pair<ApiPostDetails, MutableList<PostRepositoryImpl.UploadResult>>> {
    override fun apply(t: PostRepositoryImpl.UploadResult): Pair<ApiPostDetails, MutableList<PostRepositoryImpl.UploadResult>> {
        attachments += t
        // All returned pairs share one list instance, so its contents grow with each call.
        return details to attachments
    }
}
