/*
 * Returns the version from a successful response's ApiPostDetails body, and throws HttpException
 * for any failing status.
 */
package app.posts

import com.cydador.android.data.api.responses.models.post.ApiPostDetails
import ix.h_2
import retrofit2.HttpException
import retrofit2.Response

object PostVersionMapper : h_2<Any, Any> {
    override fun apply(t: Any): Any {
        val response = t as Response<*>
        if (response.isSuccessful) {
            // A successful response with a null body makes this cast throw.
            return (response.body() as ApiPostDetails).version
        } else throw HttpException(response)
    }
}
