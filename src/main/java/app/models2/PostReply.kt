/*
 * Gson model of a reply to an item, found through refersTo and, if given, refersToVersion. Each
 * field defaults to null except type, which defaults to the name of ItemType.COMMENT, so a bare
 * PostReply() describes an empty comment.
 */
package app.models2

import app.event.ItemType
import com.cydador.android.data.api.responses.models.post.ApiLinkObject
import com.cydador.android.data.api.responses.models.post.ApiStructuredContent
import com.google.gson.annotations.SerializedName

/**
 * mentions is a Set here, unlike the List in Post, so repeated mentions collapse.
 */
data class PostReply(
        @SerializedName("text")
        val text : String? = null,
        @SerializedName("type")
        val type: String? = ItemType.COMMENT.name,
        @SerializedName("refersTo")
        val refersTo : String? = null,
        @SerializedName("structuredContent")
        val structuredContent: ApiStructuredContent? = null,
        @SerializedName("refersToVersion")
        val refersToVersion : Int? = null,
        @SerializedName("action")
        val action : TypeResponse? = null,
        @SerializedName("links")
        val links: List<ApiLinkObject>? = null,
        @SerializedName("mentions")
        val mentions: Set<String>? = null
) {
    override fun toString(): String {
        return "██"
    }
}
