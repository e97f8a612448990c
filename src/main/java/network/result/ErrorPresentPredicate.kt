package network.result

import io.reactivex.functions.Predicate

/**
 * Selection of [Result]s that contain an error.
 */
object ErrorPresentPredicate : Predicate<Result<Any?>> {
    /**
     * Ignores HTTP status, so a response with an error status is not selected.
     */
    override fun test(result: Result<Any?>) = result.error != null
}
