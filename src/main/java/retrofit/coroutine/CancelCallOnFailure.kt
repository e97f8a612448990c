/*
 * Cancels the wrapped Retrofit call on invocation and ignores the throwable it is given.
 */
package retrofit.coroutine

import retrofit2.Call

class CancelCallOnFailure(private val call: Call<*>) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        call.cancel()
    }
}
