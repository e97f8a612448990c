/*
 * Pairs a position index with an optional label; toString shows neither.
 */
package app.util

data class IndexedLabel(
    val index: Int,
    val label: String?
) {
    override fun toString() = "\u2588\u2588"
}
