package network.result

import io.reactivex.functions.Predicate

/**
 * Selection of [Result]s that have failed for any reason.
 */
object FailedResultPredicate : Predicate<Result<Any?>> {
    /**
     * Matches both thrown errors and responses whose status is outside 200..299.
     */
    override fun test(result: Result<Any?>) = result.error != null || result.isHttpError
}
