package app.models2

import app.event.ItemType
import com.cydador.android.data.api.responses.models.post.ApiLinkObject
import com.cydador.android.data.api.responses.models.post.ApiStructuredContent
import wb.b_2

/**
 * With all defaults, type is ItemType.COMMENT.name and every other field is null. mentions is a
 * Set here, where Post uses a List.
 */
data class PostReply(
        @b_2("text")
        val text : String? = null,
        @b_2("type")
        val type: String? = ItemType.COMMENT.name,
        @b_2("refersTo")
        val refersTo : String? = null,
        @b_2("structuredContent")
        val structuredContent: ApiStructuredContent? = null,
        @b_2("refersToVersion")
        val refersToVersion : Int? = null,
        @b_2("action")
        val action : TypeResponse? = null,
        @b_2("links")
        val links: List<ApiLinkObject>? = null,
        @b_2("mentions")
        val mentions: Set<String>? = null
) {
    /**
     * Fixed output, so reply text and mentions never appear when this is printed.
     */
    override fun toString(): String {
        return "██"
    }
}
