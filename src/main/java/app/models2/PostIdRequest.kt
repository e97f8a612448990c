/*
 * Wraps a single nullable post id, sent under the JSON key postId.
 */
package app.models2

import com.google.gson.annotations.SerializedName

data class PostIdRequest(
    @SerializedName("postId") val postId: String?
) {
    override fun toString(): String = "██"
}
