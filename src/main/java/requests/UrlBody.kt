package requests

import wb.b_2

/**
 * The body of a fetch by URL: the address of the page the post is made from.
 */
data class UrlBody(
    @b_2("url") val url: String
)
