/*
 * Pairs two nullable strings as a key compared by value, while toString shows neither of them.
 */
package forms

data class RecordKey(
    val first: String?,
    val second: String?
) {
    override fun toString(): String = "██"
}
