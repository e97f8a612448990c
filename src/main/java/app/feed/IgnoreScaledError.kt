/*
 * Error handler for scaled views that discards every Throwable silently.
 */
package app.feed

object IgnoreScaledError : (Throwable) -> Unit {

  override fun invoke(error: Throwable) = Unit
}
