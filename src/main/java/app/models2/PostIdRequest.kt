package app.models2

import wb.b_2

/**
 * postId may be null; toString never includes it.
 */
data class PostIdRequest(
    @b_2("postId") val postId: String?
) {
    override fun toString(): String = "██"
}
