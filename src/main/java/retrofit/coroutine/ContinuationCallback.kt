/*
 * Bridges a Retrofit callback to a suspended coroutine that expects the decoded body. A 2xx
 * response with a body resumes with that body. A failed transport passes its throwable through, a
 * non-2xx response becomes an HttpException, and a 2xx response with no body becomes a
 * KotlinNullPointerException.
 */
package retrofit.coroutine

import kotlin.KotlinNullPointerException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import retrofit2.Call
import retrofit2.HttpException
import retrofit2.Response

class ContinuationCallback(private val continuation: kotlinx.coroutines.CancellableContinuation<Any>) :
    ResponseCallback<Any> {

    override fun onFailure(call: Call<Any>, t: Throwable) {
        continuation.resumeWithException(t)
    }

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        if (response.isSuccessful) {
            val body = response.body()
            if (body == null) {
                // The Invocation tag that Retrofit attaches to requests built from a service
                // interface names the called method. For a method fetch declared in a.b.Service,
                // the message reads "Response from a.b.Service.fetch was null but response body
                // type was declared as non-null".
                val invocation = call.request().tag(retrofit2.Invocation::class.java)!!
                val method = invocation.method()
                val e = KotlinNullPointerException(
                    "Response from " +
                        method.declaringClass.name +
                        '.' +
                        method.name +
                        " was null but response body type was declared as non-null"
                )
                continuation.resumeWithException(e)
            } else {
                continuation.resume(body)
            }
        } else {
            continuation.resumeWithException(HttpException(response))
        }
    }
}
