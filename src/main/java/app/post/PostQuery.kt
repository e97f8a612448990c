/*
 * Query parameters for posts; toString returns a constant, never field values.
 */
package app.post

data class PostQuery(
    val cydadorId: String?,
    val limit: Int,
    val tagFilter: String?,
    val role: String?,
    val tags: List<String>?
) {
    override fun toString(): String {
        return "\u2588\u2588"
    }
}
