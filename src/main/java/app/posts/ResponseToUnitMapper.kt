/*
 * Reduces a response to Unit on success. Failing statuses map to UnderflowSignal for 403,
 * ThrottleSignal for 410, and HttpException for any other code.
 */
package app.posts

import ix.h_2
import jumps.ThrottleSignal
import jumps.UnderflowSignal
import retrofit2.HttpException
import retrofit2.Response

object ResponseToUnitMapper : h_2<Any, Any> {
    override fun apply(t: Any): Any {
        val response = t as Response<*>
        if (!response.isSuccessful) {
            throw when (response.code()) {
                403 -> UnderflowSignal()
                410 -> ThrottleSignal()
                else -> HttpException(response)
            }
        }
        return Unit
    }
}
