/*
 * Holds two nullable strings; toString hides both behind a fixed string.
 */
package notification

data class StringPair(
    val first: String?,
    val second: String?
) {
    override fun toString() = "\u2588\u2588"
}
