package userops

import app.drawer.isNetworkError

/**
 * Predicate filtering out network-related errors (the negation of isNetworkError).
 */
object NonNetworkErrorFilter : ix.j_2<Throwable> {
    /**
     * Same test as NonNetworkErrorPredicate; both must change together.
     */
    override fun a(throwable: Throwable): Boolean = !throwable.isNetworkError()
}
