/*
 * True only for status code 403; every other code, 2xx included, fails.
 */
package onboarding

import io.reactivex.functions.Predicate
import retrofit2.Response

/**
 * Predicate for HTTP 403 response
 */
object ForbiddenPredicate : Predicate<Response<*>> {
    override fun test(t: Response<*>): Boolean {
        return t.code() == 403
    }
}
