package app.models2

import app.event.BumpKind
import com.cydador.android.data.api.responses.models.post.ApiLinkObject
import com.cydador.android.data.api.responses.models.post.ApiStructuredContent

data class PostDraft(
    @field:wb.b_2("title")
    val title: String? = null,
    @field:wb.b_2("text")
    val text: String? = null,
    @field:wb.b_2("canLike")
    val canLike: Boolean? = null,
    @field:wb.b_2("canDislike")
    val canDislike: Boolean? = null,
    @field:wb.b_2("canComment")
    val canComment: Boolean? = null,
    @field:wb.b_2("recipients")
    val recipients: List<String>? = null,
    @field:wb.b_2("recipientRoles")
    val recipientRoles: Set<String>? = null,
    @field:wb.b_2("links")
    val links: List<ApiLinkObject>? = null,
    @field:wb.b_2("structuredContent")
    val structuredContent: ApiStructuredContent? = null,
    @field:wb.b_2("mentions")
    val mentions: List<String>? = null,
    @field:wb.b_2("score")
    val score: BumpKind? = null,
    @field:wb.b_2("tags")
    val tags: Set<String>? = null,
) {
    /**
     * Any non-null field counts, so an empty title, an empty tag set or a false flag still makes
     * this true. Only a draft with every field null has no content.
     */
    fun hasContent(): Boolean = title != null ||
            text != null ||
            canLike != null ||
            canDislike != null ||
            canComment != null ||
            recipients != null ||
            links != null ||
            structuredContent != null ||
            recipientRoles != null ||
            mentions != null ||
            score != null ||
            tags != null

    /**
     * A fixed string keeps draft text, recipients and mentions out of logs.
     */
    override fun toString() = "\u2588\u2588"
}
