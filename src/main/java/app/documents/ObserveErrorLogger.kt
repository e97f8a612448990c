/*
 * Passes the throwable with a fixed message to x00.a_2.a.e and does nothing else.
 */
package app.documents

object ObserveErrorLogger : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        x00.a_2.a.e(throwable, "Failed to observe documents")
    }
}
