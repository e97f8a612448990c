/*
 * Turns API post details into a VideoItem and saves a local copy of the post and its tags before
 * returning. The companion unwraps an untyped Response: it returns the body when the call
 * succeeded and the body is not null, and otherwise throws ExitSignal(1).
 */
package app.posts

import app.event.VideoItem
import com.cydador.android.data.api.responses.models.post.ApiPostDetails
import io.reactivex.functions.Function
import ix.h_2
import jumps.ExitSignal
import retrofit2.Response

class PostDetailsMapper(
    val database: PostRepositoryImpl,
    val cydadorId: String
) : Function<ApiPostDetails, VideoItem> {

    override fun apply(response: ApiPostDetails): VideoItem {
        // Caches the response locally under cydadorId with its tags before returning the domain
        // model.
        database.postDao.savePost(response.toLocalPost(cydadorId), response.tags)
        return response.toDomain()
    }

    companion object : h_2<Any, Any> {
        override fun apply(t: Any): Any {
            val response = t as Response<*>
            if (response.isSuccessful) {
                val body = response.body()
                if (body != null) {
                    // The cast is checked only at runtime, so a body of any other type throws
                    // ClassCastException here.
                    return body as ApiPostDetails
                }
            }
            throw ExitSignal(1)
        }
    }
}
