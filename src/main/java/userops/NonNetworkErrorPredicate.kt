/*
 * Throwable predicate that passes only errors that isNetworkError does not report as network
 * errors.
 */
package userops

import app.drawer.isNetworkError

object NonNetworkErrorPredicate : ix.j_2<Throwable> {
    override fun a(throwable: Throwable): Boolean = !throwable.isNetworkError()
}
