/*
 * Describes one image by URL, title, MIME type and alt text, all nullable.
 */
package app.maintenance.model

data class ImageSource(
    val url: String?,
    val title: String?,
    val mimeType: String?,
    val altText: String?
)
