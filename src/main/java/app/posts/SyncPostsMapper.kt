/*
 * Maps a successful posts response to domain posts. Each post whose type is not DELETED is
 * converted with toLocalPost(postId), then mapped to domain form. A failing status throws
 * HttpException, and a null posts list throws on !!.
 */
package app.posts

import app.event.ItemType
import com.cydador.android.data.local.data.model.post.mapToDomain
import com.cydador.android.data.api.responses.CydadorPostsResponse
import ix.h_2
import retrofit2.HttpException
import retrofit2.Response

class SyncPostsMapper(val postId: String) : h_2<Any, Any> {
    override fun apply(t: Any): Any {
        val response = t as Response<*>
        if (!response.isSuccessful) throw HttpException(response)
        return (response.body() as CydadorPostsResponse).posts!!.filter { it.type != ItemType.DELETED.name }
            .map { it.toLocalPost(postId).mapToDomain() }
    }
}
