package network.result

import io.reactivex.functions.Predicate

/**
 * Selection of successfully completed [Result]s.
 */
object SuccessfulPredicate : Predicate<Result<Any>> {
    /**
     * False when there is no response, which includes error-only results.
     */
    override fun test(result: Result<Any>) = result.isSuccessful
}
