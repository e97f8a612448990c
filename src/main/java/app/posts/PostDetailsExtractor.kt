/*
 * Unwraps a Retrofit Response to its ApiPostDetails body, throwing HttpException when the call
 * failed or the body is null.
 */
package app.posts

import com.cydador.android.data.api.responses.models.post.ApiPostDetails
import io.reactivex.functions.Function
import retrofit2.HttpException
import retrofit2.Response

val PostDetailsExtractor = Function<Response<ApiPostDetails>, ApiPostDetails> {
    if (it.isSuccessful) {
        val body = it.body()
        if (body != null) return@Function body
    }
    throw HttpException(it)
}
