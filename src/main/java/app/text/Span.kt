/*
 * Holds a string with start and end positions; the constructor does not check them against the
 * text or each other.
 */
package app.text

data class Span(
    val text: String,
    val start: Int,
    val end: Int
) {
    override fun toString(): String = "██"
}
