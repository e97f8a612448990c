/*
 * Gson-mapped post payload in which every field is optional. hasContent reports whether any field
 * was set, and toString hides the contents.
 */
package app.models2

import app.event.BumpKind
import com.cydador.android.data.api.responses.models.post.ApiLinkObject
import com.cydador.android.data.api.responses.models.post.ApiStructuredContent

/**
 * Each field defaults to null, so a draft can carry any subset of fields.
 */
data class PostDraft(
    @field:com.google.gson.annotations.SerializedName("title")
    val title: String? = null,
    @field:com.google.gson.annotations.SerializedName("text")
    val text: String? = null,
    @field:com.google.gson.annotations.SerializedName("canLike")
    val canLike: Boolean? = null,
    @field:com.google.gson.annotations.SerializedName("canDislike")
    val canDislike: Boolean? = null,
    @field:com.google.gson.annotations.SerializedName("canComment")
    val canComment: Boolean? = null,
    @field:com.google.gson.annotations.SerializedName("recipients")
    val recipients: List<String>? = null,
    @field:com.google.gson.annotations.SerializedName("recipientRoles")
    val recipientRoles: Set<String>? = null,
    @field:com.google.gson.annotations.SerializedName("links")
    val links: List<ApiLinkObject>? = null,
    @field:com.google.gson.annotations.SerializedName("structuredContent")
    val structuredContent: ApiStructuredContent? = null,
    @field:com.google.gson.annotations.SerializedName("mentions")
    val mentions: List<String>? = null,
    @field:com.google.gson.annotations.SerializedName("score")
    val score: BumpKind? = null,
    @field:com.google.gson.annotations.SerializedName("tags")
    val tags: Set<String>? = null,
) {
    /**
     * True when at least one of the twelve fields is non-null. Only null is checked, so an empty
     * collection still counts: a draft whose only field is tags = emptySet() returns true.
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
     * Returns a fixed string in place of the generated one, so logging a draft shows none of its
     * field values.
     */
    override fun toString() = "\u2588\u2588"
}
