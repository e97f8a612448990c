/*
 * Throwable predicate that returns true only when isNetworkError reports a network error.
 */
package userops

import app.drawer.isNetworkError

object NetworkErrorPredicate : ix.j_2<Throwable> {
    override fun a(throwable: Throwable): Boolean = throwable.isNetworkError()
}
