/*
 * Plain data holder for one content entry: labels, an offset range, width, visibility, optional
 * paragraphs and header spans.
 */
package app.maintenance.model

data class ContentItem(
    val title: String?,
    val subtitle: String?,
    val startOffset: Int,
    val endOffset: Int,
    val width: Int,
    val visible: Boolean,
    val label: String?,
    val paragraphs: List<Paragraph>?,
    val header: SpanGroup?,
    val level: Int,
    val count: Int?
)
