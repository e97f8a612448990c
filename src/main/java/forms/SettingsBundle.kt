/*
 * Groups optional Choice settings and labels, and every field defaults to null.
 */
package forms

data class SettingsBundle(
    val privacy: Choice? = null,
    val visibility: Choice? = null,
    val personaName: Choice? = null,
    val digitalSignature: Choice? = null,
    val postTabs: Choice? = null,
    val labels: List<String>? = null
) {
    /**
     * This fixed text replaces the data-class default, which hides every field.
     */
    override fun toString(): String { return "\u2588\u2588"}
}
