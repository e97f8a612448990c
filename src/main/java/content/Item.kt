/*
 * Describes a named item with a count, a weight, a mutable selected flag and its attachments.
 */
package content

data class Item(
    val name: String?,
    val count: Int,
    val weight: Double,
    var selected: Boolean = false,
    val attachments: List<Attachment>?
) {
    override fun toString(): String = "\u2588\u2588"
}
