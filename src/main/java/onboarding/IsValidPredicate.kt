/*
 * Predicate that accepts a result only when it reports an HTTP error.
 */
package onboarding

import functions.Predicate
import network.result.Result

internal object IsValidPredicate : Predicate<Result<Any>> {

    override fun test(result: Result<Any>) = result.isHttpError
}
