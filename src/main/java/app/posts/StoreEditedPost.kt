package app.posts

import app.event.VideoItem
import com.cydador.android.data.api.responses.models.post.ApiPostDetails
import io.reactivex.functions.Function

/**
 * Stores the post the server returned for an edit under cydadorId and hands on its domain model.
 */
class StoreEditedPost(
    private val owner: PostRepositoryImpl,
    private val cydadorId: String
) : Function<ApiPostDetails, VideoItem> {
    override fun apply(details: ApiPostDetails): VideoItem {
        owner.postDao.updatePost(details.toLocalPost(cydadorId))
        return details.toDomain()
    }
}
