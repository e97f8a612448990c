/*
 * Returns the response body as post details when the call succeeded and a body is present;
 * otherwise throws an HttpException built from the response.
 */
package app.posts

import com.cydador.android.data.api.responses.models.post.ApiPostDetails
import ix.h_2
import retrofit2.HttpException
import retrofit2.Response

internal object PostDetailsExtractor2 : h_2<Response<*>, ApiPostDetails> {
    override fun apply(t: Response<*>) = if (t.isSuccessful) {
        t.body() as ApiPostDetails? ?: throw HttpException(t)
    } else {
        throw HttpException(t)
    }
}
