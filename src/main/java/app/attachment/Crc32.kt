package app.attachment

/**
 * The CRC-32 (IEEE 802.3, reflected polynomial 0xEDB88320) lookup table that the upload checksums
 * step through one byte at a time.
 */
object Crc32 {
    @JvmField
    val table: LongArray = LongArray(256) { n ->
        var c = n.toLong()
        repeat(8) { c = if (c and 1L != 0L) 0xEDB88320L xor (c ushr 1) else c ushr 1 }
        c
    }
}
