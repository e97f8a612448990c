/*
 * Text and styling of one paragraph; most fields are nullable, but padding, margin, weight and the
 * bold and underline flags always hold values.
 */
package app.maintenance.model

data class Paragraph(
    val kind: ViewState?,
    val text: String?,
    val fontFamily: String?,
    val color: String?,
    val backgroundColor: String?,
    val padding: Int,
    val margin: Int,
    val language: String?,
    val script: String?,
    val weight: Int,
    val bold: Boolean,
    val alignment: Alignment?,
    val size: TextSize?,
    val underlined: Boolean
)
