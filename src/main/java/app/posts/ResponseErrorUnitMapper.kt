/*
 * Reduces a response to Unit on success. Failing statuses map to MessageSignal(null) for 400,
 * UnderflowSignal for 403, and HttpException for any other code.
 */
package app.posts

import ix.h_2
import jumps.MessageSignal
import jumps.UnderflowSignal
import retrofit2.HttpException
import retrofit2.Response

object ResponseErrorUnitMapper : h_2<Any, Any> {
    override fun apply(t: Any): Any {
        val response = t as Response<*>
        if (!response.isSuccessful) {
            throw when (response.code()) {
                400 -> MessageSignal(null)
                403 -> UnderflowSignal()
                else -> HttpException(response)
            }
        }
        return Unit
    }
}
