package app.mapper

import app.question.mapping.toThemeColor

// Mappers' helpers in the receiver form that Kotlin callers use.

/** A stable id for the name (Mappers.stableLongId). */
fun String?.stableLongId(): Long = Mappers.stableLongId(this)

/** The size in bytes as text (Mappers.formatFileSize). */
fun Long.formatFileSize(): String = Mappers.formatFileSize(this)

/**
 * A padoq record as an item of the padoq lists: the record's fields are read as mapDetail reads
 * them (subtitle is the id, summary the name, title the subtitle, description the image).
 */
fun forms.Record.toSummary(): evbetix.EvbeTixModel = evbetix.EvbeTixModel(
    id = subtitle,
    title = summary,
    subtitle = title,
    avatarName = description,
    status = owner?.toThemeColor() ?: app.category.ColorPalette.DEFAULT
)
