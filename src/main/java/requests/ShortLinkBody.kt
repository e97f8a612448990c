package requests

import com.google.gson.annotations.SerializedName

/**
 * The body of a short link request: the post it points at. The reply carries the same post id and
 * the short link made for it.
 */
data class ShortLinkBody(
    @SerializedName("postId") val postId: String?,
    @SerializedName("shortLink") val shortLink: String? = null
)
