/*
 * Resumes the coroutine with the raw Response whatever its status, so non-2xx replies arrive as
 * values the caller must check; only onFailure resumes with an exception.
 */
package retrofit.coroutine

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import retrofit2.Call
import retrofit2.Response

class DirectContinuationCallback(private val continuation: kotlinx.coroutines.CancellableContinuation<Response<Any>>) :
    ResponseCallback<Any> {

    override fun onFailure(call: Call<Any>, t: Throwable) {
        continuation.resumeWithException(t)
    }

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        continuation.resume(response)
    }
}
