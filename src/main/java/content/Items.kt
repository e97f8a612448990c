/*
 * Wraps a nullable list of Item as a ReplySummary, and toString hides the list.
 */
package content

data class Items(val items: List<Item>?) : ReplySummary() {
    override fun toString(): String = "\u2588\u2588"
}
