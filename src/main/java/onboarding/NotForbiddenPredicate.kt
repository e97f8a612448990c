package onboarding

import functions.Predicate
import network.result.Result

internal object NotForbiddenPredicate : Predicate<Result<Any>> {

    /**
     * Passes every status except 403, including other error codes.
     */
    override fun test(result: Result<Any>): Boolean {

        // HTTP status code of the raw response
        return result.response?.code() != 403
    }
}
