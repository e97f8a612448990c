/*
 * Holds one nullable key and value; toString hides both behind a constant.
 */
package category

data class NamedValue(
    val key: String?,
    val value: String?,
) {
    override fun toString(): String = "\u2588\u2588"
}
