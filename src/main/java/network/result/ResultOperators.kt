/*
 * Adapts Retrofit Rx streams to and from Result values. wrapResults turns a Single of responses
 * into one that always emits a Result, and unwrapResponse filters Results back down to error
 * responses.
 */
package network.result

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import retrofit2.Response

/**
 * Operators for Rx streams.
 */
object ResultOperators {

    /**
     * Keeps only the [Result]s with an HTTP error status and unwraps their [Response]s.
     */
    @JvmStatic
    fun <T> unwrapResponse(observable: Observable<Result<T?>>): Observable<Response<T?>> {
        // isHttpError is false when there is no response, so the map step never gets a null
        // response.
        @Suppress("UNCHECKED_CAST")
        return observable.filter(HttpErrorPredicate)
                .map(ResponseExtractor as Function<Result<T?>, Response<T?>>)
    }

    /**
     * Wraps [Response]s and potential errors into a [Result].
     */
    @JvmStatic
    fun <T> wrapResults(single: Single<Response<T?>>): Single<Result<T?>> {
        // The shared objects are typed on Any?, and the casts reuse them for any T.
        // onErrorResumeNext turns a failure into a Result that carries the throwable, so the
        // Single does not end in an error.
        @Suppress("UNCHECKED_CAST")
        return single.map(ToResponseResult as Function<Response<T?>, Result<T?>>)
                .onErrorResumeNext(ToErrorResult as Function<Throwable?, Single<Result<T?>>>)
    }

    object HttpErrorPredicate : Predicate<Result<Any?>> {
        override fun test(result: Result<Any?>): Boolean = result.isHttpError
    }

    object ResponseExtractor : Function<Result<Any?>, Response<out Any?>?> {
        override fun apply(result: Result<Any?>): Response<out Any?>? = result.response
    }

    object ToResponseResult : Function<Response<Any?>, Result<Any?>> {
        override fun apply(response: Response<Any?>): Result<Any?> {
            return Result(response = response)
        }
    }

    object ToErrorResult : Function<Throwable, Single<Result<Any?>>> {
        override fun apply(throwable: Throwable): Single<Result<Any?>> {
            return Single.just(Result(error = throwable))
        }
    }

}
