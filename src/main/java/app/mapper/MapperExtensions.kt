package app.mapper

// Mappers' helpers in the receiver form that Kotlin callers use.

/** A stable id for the name (Mappers.stableLongId). */
fun String?.stableLongId(): Long = Mappers.stableLongId(this)

/** The size in bytes as text (Mappers.formatFileSize). */
fun Long.formatFileSize(): String = Mappers.formatFileSize(this)
