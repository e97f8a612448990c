/*
 * A span between start and end offsets with optional text and link.
 */
package app.maintenance.model

data class Span(
    val start: Int,
    val end: Int,
    val kind: ViewState?,
    val text: String?,
    val link: String?
)
