/*
 * Returns Unit for a successful response; a failing 403 throws RestartSignal and every other
 * failing status throws SkipSignal(2).
 */
package app.posts

import ix.h_2
import jumps.RestartSignal
import jumps.SkipSignal
import retrofit2.Response

object DeleteErrorMapper : h_2<Any, Any> {
    override fun apply(t: Any): Any {
        val response = t as Response<*>
        if (!response.isSuccessful) {
            throw when (response.code()) {
                403 -> RestartSignal()
                else -> SkipSignal(2)
            }
        }
        return Unit
    }
}
