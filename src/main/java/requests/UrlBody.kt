package requests

import com.google.gson.annotations.SerializedName

/**
 * The body of a fetch by URL: the address of the page the post is made from.
 */
data class UrlBody(
    @SerializedName("url") val url: String
)
