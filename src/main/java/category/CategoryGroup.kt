/*
 * Holds a named, labelled list of key-value pairs; toString returns a constant.
 */
package category

data class CategoryGroup(
    val name: String?,
    val label: String?,
    val items: List<NamedValue>?,
) {
    override fun toString(): String = "\u2588\u2588"
}
