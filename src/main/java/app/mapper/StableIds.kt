package app.mapper

/** The text's stable adapter id (Mappers.stableLongId), in the extension form the adapters call. */
fun String.stableLongId(): Long = Mappers.stableLongId(this)
