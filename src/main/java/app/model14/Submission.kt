/*
 * Holds one submission; hashCode leaves out the mutable note, though the generated equals still
 * compares it.
 */
package app.model14

data class Submission(
    val token: String,
    val createdAt: Long,
    val author: String,
    val contact: String,
    var note: String? = null,
    val revision: Int? = null
) {
    override fun hashCode(): Int = listOf(token, createdAt, author, contact, revision).hashCode()
}
