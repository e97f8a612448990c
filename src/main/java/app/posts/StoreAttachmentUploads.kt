package app.posts

import com.cydador.android.data.api.responses.models.post.ApiPostDetails
import io.reactivex.functions.Consumer

/**
 * Hands the attachments uploaded for a new post to the attachment uploader, which tracks them to the
 * end.
 */
class StoreAttachmentUploads(
    private val owner: PostRepositoryImpl
) : Consumer<Pair<ApiPostDetails, List<PostRepositoryImpl.UploadResult>>> {
    override fun accept(result: Pair<ApiPostDetails, List<PostRepositoryImpl.UploadResult>>) {
        owner.wrapperFactory.setAttachments(result.second.map { it.uploadData })
    }
}
