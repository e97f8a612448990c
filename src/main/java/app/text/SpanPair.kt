/*
 * Groups two Span values as first and second.
 */
package app.text

data class SpanPair(
    val first: Span,
    val second: Span
) {
    override fun toString(): String = "██"
}
