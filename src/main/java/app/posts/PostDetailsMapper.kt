package app.posts

import app.event.Event as Post
import com.cydador.android.data.api.responses.models.post.ApiPostDetails
import io.reactivex.rxjava3.functions.Function

class PostDetailsMapper(
    val database: PostRepositoryImpl,
    val cydadorId: String
) : Function<ApiPostDetails, Post> {

    override fun apply(response: ApiPostDetails): Post {
        // Caches the response locally under cydadorId with its tags before returning the domain
        // model.
        database.postDao.insertLocalPost(response.toLocalPost(cydadorId), response.tags)
        return response.toDomain()
    }
}
