/*
 * Maps a successful posts response to domain posts, skipping items whose type is DELETED; a failed
 * response throws HttpException.
 */
package app.posts

import com.cydador.android.data.api.responses.CydadorPostsResponse
import app.event.ItemType
import ix.h_2
import retrofit2.HttpException
import retrofit2.Response

internal object SyncPostsMapper2 : h_2<Response<CydadorPostsResponse>, List<Any>> {
    override fun apply(t: Response<CydadorPostsResponse>): List<Any> {
        val body = if (t.isSuccessful) {
            // A successful response with a null body throws NullPointerException here, and a
            // missing posts list gives an empty result.
            t.body()!!
        } else {
            throw HttpException(t)
        }
        return body
                .posts.orEmpty()
                .filter { it.type != ItemType.DELETED.name }
                .map { it.mapToDomain() }
    }
}
