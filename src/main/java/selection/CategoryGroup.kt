/*
 * Titled list of selection items; as a data class its equality compares title and items.
 */
package selection

data class CategoryGroup(
    val title: String,
    val items: List<SelectionItem>
) {
    override fun toString(): String = "\u2588\u2588"
}
