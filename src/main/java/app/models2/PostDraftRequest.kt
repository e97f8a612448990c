package app.models2

import m00.p_2
import wb.b_2

/**
 * The property name communityName differs from its annotated key; expires has no default.
 */
data class PostDraftRequest(
    @b_2("title") val title: String?,
    @b_2("text") val text: String?,
    @b_2("type") val type: String?,
    @b_2("cydadorName") val communityName: String?,
    @b_2("tags") val tags: List<String>?,
    @b_2("expires") val expires: p_2?
) {
    override fun toString(): String = "██"
}
