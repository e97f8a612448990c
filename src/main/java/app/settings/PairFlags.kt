/*
 * Holds two flags compared by value; toString hides both of them.
 */
package app.settings

data class PairFlags(
    val active: Boolean,
    val primary: Boolean
) {
    override fun toString(): String {
        return "██"
    }
}
