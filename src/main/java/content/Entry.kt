/*
 * Links a nullable key to an optional Attachment, and toString conceals both.
 */
package content

data class Entry(val key: String?, val attachment: Attachment?) {
    override fun toString(): String = "\u2588\u2588"
}
