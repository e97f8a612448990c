/*
 * Holds three flags compared by value; toString returns a fixed string instead.
 */
package app.settings

data class TripleStateFlags(
    val active: Boolean,
    val primary: Boolean,
    val secondary: Boolean
)
{
    override fun toString(): String {
        return "██"
    }
}
