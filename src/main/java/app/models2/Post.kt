package app.models2

import com.cydador.android.data.api.responses.models.post.ApiLinkObject
import com.cydador.android.data.api.responses.models.post.ApiPostDisplay
import com.cydador.android.data.api.responses.models.post.ApiStructuredContent
import wb.b_2

/**
 * Only canLike, canDislike and canComment are non-null; every other field may be null. Equality
 * covers all fields, including the lists and sets.
 */
data class Post(
        @b_2("title")
        val title: String?,
        @b_2("text")
        val text: String?,
        @b_2("type")
        val type: String?,
        @b_2("canLike")
        val canLike: Boolean,
        @b_2("canDislike")
        val canDislike: Boolean,
        @b_2("canComment")
        val canComment: Boolean,
        @b_2("display")
        val display: ApiPostDisplay?,
        @b_2("recipients")
        val recipients: List<String>?,
        @b_2("recipientRoles")
        val recipientRoles: Set<String>?,
        @b_2("links")
        val links: List<ApiLinkObject>?,
        @b_2("structuredContent")
        val structuredContent: ApiStructuredContent?,
        @b_2("mentions")
        val mentions: List<String>?,
        @b_2("tags")
        val tags: Set<String>?,
        @b_2("showInFeed")
        val showInFeed: Boolean?,
        @b_2("subType")
        val subType: String?
) {
    /**
     * Returns a fixed string instead of the generated field listing, so no field value ever
     * appears when a Post is printed.
     */
    override fun toString(): String {
        return "██"
    }
}
