/*
 * Holds three flags compared by value; toString hides every one of them.
 */
package app.settings

data class TripleFlags(
    val active: Boolean,
    val primary: Boolean,
    val secondary: Boolean
) {
    override fun toString(): String = "██" }
