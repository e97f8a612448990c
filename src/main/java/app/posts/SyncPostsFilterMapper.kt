/*
 * Maps a successful posts response to domain posts, skipping entries whose type string equals
 * DELETED's name. A failing status throws HttpException, and a null posts list throws on !!.
 */
package app.posts

import app.event.ItemType
import com.cydador.android.data.api.responses.CydadorPostsResponse
import ix.h_2
import retrofit2.HttpException
import retrofit2.Response

object SyncPostsFilterMapper : h_2<Any, Any> {
    override fun apply(t: Any): Any {
        val response = t as Response<*>
        if (!response.isSuccessful) throw HttpException(response)
        return (response.body() as CydadorPostsResponse).posts!!.filter { it.type != ItemType.DELETED.name }.map { it.mapToDomain() }
    }
}
