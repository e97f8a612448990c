/*
 * Returns Unit for a successful response; a failing 403 throws ConflictSignal and every other
 * failing status throws ResumeSignal(2).
 */
package app.posts

import ix.h_2
import jumps.ConflictSignal
import jumps.ResumeSignal
import retrofit2.Response

object ReplyDeleteErrorMapper : h_2<Any, Any> {
    override fun apply(t: Any): Any {
        val response = t as Response<*>
        if (!response.isSuccessful) {
            throw when (response.code()) {
                403 -> ConflictSignal()
                else -> ResumeSignal(2)
            }
        }
        return Unit
    }
}
