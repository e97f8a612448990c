/*
 * Pulls the possibly null response out of a Result for mapping Rx streams.
 */
package network.result

import io.reactivex.functions.Function
import retrofit2.Response

/**
 * Extractor of [Result.response].
 */
object ResponseSelector : Function<Result<Any?>, Response<out Any?>?> {
    override fun apply(result: Result<Any?>) = result.response
}
