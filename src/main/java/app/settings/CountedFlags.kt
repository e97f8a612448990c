/*
 * Holds three flags and an optional count; toString hides all values.
 */
package app.settings

data class CountedFlags(
    val active: Boolean,
    val primary: Boolean,
    val count: Int?,
    val strict: Boolean
) {
    override fun toString(): String = "██"
}
