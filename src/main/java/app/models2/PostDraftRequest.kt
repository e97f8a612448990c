/*
 * Carries a post draft's title, text, type, community name, tags and expiry as a Gson body.
 */
package app.models2

import m00.p_2
import com.google.gson.annotations.SerializedName

data class PostDraftRequest(
    @SerializedName("title") val title: String?,
    @SerializedName("text") val text: String?,
    @SerializedName("type") val type: String?,
    @SerializedName("cydadorName") val communityName: String?,
    @SerializedName("tags") val tags: List<String>?,
    @SerializedName("expires") val expires: p_2?
) {
    override fun toString(): String = "██"
}
