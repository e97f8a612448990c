/*
 * Groups an optional title, size and Item list with a visibility flag; toString reveals none of
 * them.
 */
package ok

data class Layout(
    val title: String?,
    val width: Int?,
    val height: Int?,
    val visible: Boolean,
    val items: List<Item>?,
) {
    override fun toString(): String = "██"
}
