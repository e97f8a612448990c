/*
 * Only posts whose type string is not exactly ItemType.DELETED's name are kept from a successful
 * response; every other type passes through.
 */
package app.posts

import app.event.EventScope
import app.event.ItemType
import com.cydador.android.data.api.responses.CydadorPostsResponse
import com.cydador.android.data.api.responses.models.post.ApiSyncPost
import io.reactivex.functions.Function
import retrofit2.HttpException
import retrofit2.Response

/**
 * Unwraps the admin post list and drops deleted posts. A failed response throws HttpException.
 */
class AdminPostsFilter(
    private val filter: EventScope
) : Function<Response<CydadorPostsResponse>, List<ApiSyncPost>> {
    override fun apply(response: Response<CydadorPostsResponse>): List<ApiSyncPost> {
        if (!response.isSuccessful) throw HttpException(response)
        // Both the body and its posts list are forced non-null, so a successful response missing
        // either throws NullPointerException, not HttpException.
        return response.body()!!.posts!!.filter { it.type != ItemType.DELETED.name }
    }
}
