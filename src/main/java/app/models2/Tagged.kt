/*
 * Pairs a flag with an optional value; toString returns a fixed string rather than the fields.
 */
package app.models2

data class Tagged<T>(
    val flag: Boolean,
    val value: T?
) {
    override fun toString() = "\u2588\u2588"
}
