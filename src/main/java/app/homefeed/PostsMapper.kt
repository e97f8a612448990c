/*
 * Turns a Retrofit response into its home feed posts by casting the body to HomefeedResponse. A
 * non-2xx response is thrown as HttpException, so callers get an error instead of a value.
 */
package app.homefeed

import com.cydador.android.data.api.responses.HomefeedResponse
import com.cydador.android.data.api.responses.models.post.ApiSyncPost

import ix.h_2

import retrofit2.HttpException
import retrofit2.Response

internal object PostsMapper : h_2<Response<*>, List<ApiSyncPost>?> {
    override fun apply(response: Response<*>): List<ApiSyncPost>? {
        if (response.isSuccessful) {
            return (response.body() as HomefeedResponse).posts
        } else {
            throw HttpException(response)
        }
    }
}
