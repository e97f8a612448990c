/*
 * Turns an upload response into the URL given at construction when the status is 2xx. Otherwise it
 * yields a failing Single that carries an HttpException built from the response, and nothing is
 * read from the response body.
 */
package app.cydador.upload

import io.reactivex.Single
import io.reactivex.functions.Function
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.operators.single.SingleError
import retrofit2.HttpException
import retrofit2.Response

// Handles the response after the image is uploaded
class ExtractUploadedUrl(private val url: String) : Function<Response<*>, Single<String>> {
    override fun apply(res: Response<*>): Single<String> {
        return if (res.isSuccessful) Single.just(url)
        else SingleError<String>(Functions.justCallable(HttpException(res)))
    }
}
