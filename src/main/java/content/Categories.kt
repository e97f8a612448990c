/*
 * Wraps a nullable list of Category as a ReplySummary, and toString hides its contents.
 */
package content

data class Categories(val categories: List<Category>?) : ReplySummary() {
    override fun toString(): String = "\u2588\u2588"
}
