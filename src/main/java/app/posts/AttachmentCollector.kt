/*
 * Appends each upload result to the captured list and returns the post details paired with that
 * list.
 */
package app.posts

import com.cydador.android.data.api.responses.models.post.ApiPostDetails
import ix.h_2

internal class AttachmentCollector(
    private val details: ApiPostDetails,
    private val attachments: MutableList<PostRepositoryImpl.UploadResult>
) : h_2<PostRepositoryImpl.UploadResult, Pair<ApiPostDetails, MutableList<PostRepositoryImpl.UploadResult>>> {

    override fun apply(t: PostRepositoryImpl.UploadResult): Pair<ApiPostDetails, MutableList<PostRepositoryImpl.UploadResult>> {
        attachments.add(t)
        // Every returned pair holds the same list reference, so later calls also change what
        // earlier pairs contain.
        return details to attachments
    }
}
