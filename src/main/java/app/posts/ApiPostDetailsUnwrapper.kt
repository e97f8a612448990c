/*
 * Unwraps a Retrofit response to its body. It throws HttpException for a non-2xx status, and also
 * for a successful response whose body is null.
 */
package app.posts

import com.cydador.android.data.api.responses.models.post.ApiPostDetails
import functions.Mapper
import retrofit2.HttpException
import retrofit2.Response

object ApiPostDetailsUnwrapper : Mapper<Response<ApiPostDetails>, ApiPostDetails> {
    override fun apply(response: Response<ApiPostDetails>): ApiPostDetails {
        if (response.isSuccessful) {
            val body = response.body()
            if (body != null) {
                return body
            }
        }
        throw HttpException(response)
    }
}
