/*
 * Maps a successful posts response to domain posts, dropping entries whose type is DELETED and
 * keeping only those whose actionType equals the given action. A failing status throws
 * HttpException.
 */
package app.posts

import app.event.ActionType
import app.event.ItemType
import com.cydador.android.data.api.responses.CydadorPostsResponse
import ix.h_2
import retrofit2.HttpException
import retrofit2.Response

class SyncPostsByOwnerMapper(val action: ActionType) : h_2<Any, Any> {
    override fun apply(t: Any): Any {
        val response = t as Response<*>
        if (!response.isSuccessful) throw HttpException(response)
        // The posts list is forced with !!, so a body whose posts is null throws.
        return (response.body() as CydadorPostsResponse).posts!!.mapNotNull { if (it.type == ItemType.DELETED.name) null else it.mapToDomain() }
            .filter { it.actionType == action }
    }
}
