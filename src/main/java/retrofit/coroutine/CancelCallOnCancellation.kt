/*
 * Cancels the wrapped Retrofit call whenever it is invoked, whatever throwable it receives.
 */
package retrofit.coroutine

import retrofit2.Call

class CancelCallOnCancellation(private val call: Call<*>) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        call.cancel()
    }
}
