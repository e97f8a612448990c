/*
 * Holds a file's name, dimensions, byte size, MIME type and URL; toString reveals none of them.
 */
package app.event

data class Attachment(
    val fileName: String?,
    val width: Int,
    val height: Int,
    val size: Long,
    val mimeType: String?,
    val url: String?
) {
    override fun toString(): String = "██"
}
