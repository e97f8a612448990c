/*
 * Groups optional code, label, description and category text with mutable participant, contact and
 * flag collections; toString returns a fixed string.
 */
package app.event

data class Summary(
    val code: String?,
    val label: String?,
    val description: String?,
    val category: String?,
    val participants: MutableList<MediaItem>?,
    val contacts: MutableList<Contact>?,
    val flags: MutableSet<String>?
) {
    override fun toString(): String = "██"
}
