package app.models2

import m00.Timestamp
import wb.b_2

/**
 * Every field is nullable; a missing expires value stays null.
 */
data class Announcement(
    @b_2("title") val title: String?,
    @b_2("text") val text: String?,
    @b_2("type") val type: String?,
    @b_2("cydadorName") val cydadorName: String?,
    @b_2("tags") val tags: List<String>?,
    @b_2("expires") val expires: Timestamp?
)
