/*
 * Callback that ignores its value; bindCheckedChange uses it by default.
 */
package app.binding

object NoOpBooleanAction : (Boolean) -> Unit {
  override fun invoke(value: Boolean) {
  }
}
