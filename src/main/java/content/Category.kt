/*
 * Pairs a nullable name with nullable entries, and toString shows neither field.
 */
package content

data class Category(val name: String?, val entries: List<Entry>?) {
    override fun toString(): String = "\u2588\u2588"
}
