/*
 * Holds a nullable title and URL plus a mutable caption, and toString hides all field values.
 */
package content

data class Attachment(val title: String?, val url: String?, var caption: String? = null) {
    override fun toString(): String = "\u2588\u2588"
}
