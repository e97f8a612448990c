package requests

import wb.b_2

/**
 * The body of a short link request: the post it points at. The reply carries the same post id and
 * the short link made for it.
 */
data class ShortLinkBody(
    @b_2("postId") val postId: String?,
    @b_2("shortLink") val shortLink: String? = null
)
