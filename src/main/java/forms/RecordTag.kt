/*
 * Groups seven nullable string fields compared by value, and its toString prints a fixed string
 * instead of them.
 */
package forms

data class RecordTag(
    val id: String?,
    val name: String?,
    val kind: String?,
    val path: String?,
    val host: String?,
    val label: String?,
    val value: String?
) {
    override fun toString(): String = "██"
}
