/*
 * Holds two flags as a value type; toString returns a fixed string.
 */
package app.settings

data class DualFlags(
    val enabled: Boolean,
    val primary: Boolean
) {
    override fun toString(): String {
        return "██"
    }
}
