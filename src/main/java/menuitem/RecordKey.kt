package menuitem

/**
 * The icon of an action-centre menu item, as the menu's TimeRange carries it (crc, size, type and
 * uri of the image); the problems grid loads url.
 */
data class RecordKey(
    val crc: Long,
    val size: Long,
    val type: String?,
    val url: String?
) {
    override fun toString(): String = "\u2588\u2588"
}
