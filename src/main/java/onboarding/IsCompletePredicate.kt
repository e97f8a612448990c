/*
 * Predicate that returns true exactly when the result reports an HTTP error.
 */
package onboarding

import functions.Predicate
import network.result.Result

internal object IsCompletePredicate : Predicate<Result<Any>> {

    override fun test(result: Result<Any>) = result.isHttpError
}
