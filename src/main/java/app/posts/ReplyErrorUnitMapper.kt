/*
 * Reduces a response to Unit on success. Failures map by status: 403 to ConflictSignal, 410 to
 * ThrottleSignal, and any other code to HttpException carrying the response.
 */
package app.posts

import ix.h_2
import jumps.ConflictSignal
import jumps.ThrottleSignal
import retrofit2.HttpException
import retrofit2.Response

object ReplyErrorUnitMapper : h_2<Any, Any> {
    override fun apply(t: Any): Any {
        val response = t as Response<*>
        if (!response.isSuccessful) {
            throw when (response.code()) {
                403 -> ConflictSignal()
                410 -> ThrottleSignal()
                else -> HttpException(response)
            }
        }
        return Unit
    }
}
