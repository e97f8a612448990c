/*
 * Throwable predicate that passes only errors that isNetworkError reports as network errors.
 */
package userops

import app.drawer.isNetworkError

object NetworkErrorFilter : ix.j_2<Throwable> {
    override fun a(throwable: Throwable) = throwable.isNetworkError()
}
