/*
 * Passes errors from load's fetch to x00.a_2.a.e with a fixed message.
 */
package note.edit

object GetErrorLogger : (Throwable) -> Unit {
  override fun invoke(t: Throwable) {
    x00.a_2.a.e(t, "Failed to get note")
  }
}
