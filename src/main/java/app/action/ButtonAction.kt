/*
 * Sealed button actions, where every subtype supplies a nullable type and label.
 */
package app.action

sealed class ButtonAction {

  abstract val type: ButtonType?
  abstract val label: String?

  internal data class ButtonItem(
    override val label: String?,
    override val type: ButtonType?,
    val hint: String?,
    val icon: String?
  ) : ButtonAction() {

    // Prints a fixed string rather than any field values.
    override fun toString() = "\u2588\u2588"
  }
}
