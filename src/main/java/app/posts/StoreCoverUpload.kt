package app.posts

import com.cydador.android.data.api.responses.models.post.ApiPostDetails
import io.reactivex.functions.Consumer

/**
 * Hands the cover uploaded for a new post, the last of the uploads, to the attachment uploader, which
 * tracks it to the end. Nothing is handed on when no cover was uploaded.
 */
class StoreCoverUpload(
    private val owner: PostRepositoryImpl,
    private val uploaded: Boolean
) : Consumer<Pair<ApiPostDetails, List<PostRepositoryImpl.UploadResult>>> {
    override fun accept(result: Pair<ApiPostDetails, List<PostRepositoryImpl.UploadResult>>) {
        if (uploaded) {
            owner.wrapperFactory.setAttachments(listOf(result.second.last().uploadData))
        }
    }
}
