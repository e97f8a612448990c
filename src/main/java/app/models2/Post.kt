/*
 * Gson model of a post, covering its content, what readers may do with it and who receives it. The
 * like, dislike and comment flags are non-null Booleans, while showInFeed is a nullable Boolean.
 */
package app.models2

import com.cydador.android.data.api.responses.models.post.ApiLinkObject
import com.cydador.android.data.api.responses.models.post.ApiPostDisplay
import com.cydador.android.data.api.responses.models.post.ApiStructuredContent
import com.google.gson.annotations.SerializedName

/**
 * recipients, links and mentions are ordered lists, while recipientRoles and tags are sets, so
 * duplicate roles or tags collapse into one entry.
 */
data class Post(
        @SerializedName("title")
        val title: String?,
        @SerializedName("text")
        val text: String?,
        @SerializedName("type")
        val type: String?,
        @SerializedName("canLike")
        val canLike: Boolean,
        @SerializedName("canDislike")
        val canDislike: Boolean,
        @SerializedName("canComment")
        val canComment: Boolean,
        @SerializedName("display")
        val display: ApiPostDisplay?,
        @SerializedName("recipients")
        val recipients: List<String>?,
        @SerializedName("recipientRoles")
        val recipientRoles: Set<String>?,
        @SerializedName("links")
        val links: List<ApiLinkObject>?,
        @SerializedName("structuredContent")
        val structuredContent: ApiStructuredContent?,
        @SerializedName("mentions")
        val mentions: List<String>?,
        @SerializedName("tags")
        val tags: Set<String>?,
        @SerializedName("showInFeed")
        val showInFeed: Boolean?,
        @SerializedName("subType")
        val subType: String?
) {
    /**
     * Returns a fixed literal instead of the generated data-class text, so no field value appears
     * in it.
     */
    override fun toString(): String {
        return "██"
    }
}
