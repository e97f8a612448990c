/*
 * Error handler that swallows every Throwable without logging anything.
 */
package app.feed

object IgnoreErrorAction : (Throwable) -> Unit {

  override fun invoke(error: Throwable) = Unit
}
