package com.cydador.android.data.api.responses.models.post

import app.event.Ticket
import app.drawer.parseStatus
import app.formula.PriceRule
import common.ApiMappers
import com.google.gson.annotations.SerializedName
import java.util.ArrayList
import java.util.Date

data class ApiPostReply(
    @SerializedName("id")
    val id: String?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("text")
    val text: String?,
    @SerializedName("modifiedTimestamp")
    val modifiedTimestamp: Date?,
    @SerializedName("posted")
    val posted: Date?,
    @SerializedName("authorId")
    val authorId: String?,
    @SerializedName("authorDisplayName")
    val authorDisplayName: String?,
    @SerializedName("authorAvatarUri")
    val authorAvatarUri: String?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("version")
    val version: Int,
    @SerializedName("attachments")
    private val attachments: List<ApiMediaAttachment>?,
    @SerializedName("links")
    private val links: List<ApiLinkObject>?,
    @SerializedName("mentions")
    val mentions: List<String>? = listOf(),
    @SerializedName("editable")
    val editable: Boolean,
    @SerializedName("deletable")
    val deletable: Boolean,
    @SerializedName("canLike")
    val canLike: Boolean,
    @SerializedName("canDislike")
    val canDislike: Boolean,
    @SerializedName("canComment")
    val canComment: Boolean,
    @SerializedName("likeCount")
    val likeCount: Int,
    @SerializedName("dislikeCount")
    val dislikeCount: Int,
    @SerializedName("uri")
    val uri: String?,
    @SerializedName("structuredContent")
    val structuredContent: ApiStructuredContent?
) {
    /**
     * Returns a fixed placeholder instead of the data-class text. Printing or logging a reply
     * therefore shows none of its fields.
     */
    override fun toString(): String {
        val filtered = "\u2588\u2588"
        return filtered
    }
    /**
     * Builds the form, poll and pricing first, then passes them with every scalar field into the
     * Ticket constructor. Nothing is validated, so null ids, statuses and dates carry straight
     * through.
     */
    fun toDomain(): Ticket {
        // Is null when structuredContent is null. Otherwise it takes a null first argument and the
        // item type parsed from the raw type string.
        val form = structuredContent?.toFormDomain(
            null,
            itemType = ApiMappers.parseTypeOrUnknown(type)
        )

        // Follows the same rule as the form: there is no poll whenever structuredContent is
        // missing.
        val poll = structuredContent?.toPollDomain()
        // only the basic payment rule is kept on a reply
        val pricing = structuredContent?.toPaymentDomain(ApiMappers.parseTypeOrUnknown(type)) as? PriceRule.BasicRule

        // The mapping is one field to one field across unrelated names, for example version goes
        // to priority, modifiedTimestamp to createdAt and posted to updatedAt. A null attachments
        // or links list becomes an empty list. A null mentions list leaves tags null. detail is
        // null when the rule is not a BasicRule, because as? yields null rather than throwing.
        return Ticket(
            subject = id,
            priority = version,
            status = status?.let { parseStatus(it) },
            owner = text,
            createdAt = modifiedTimestamp,
            updatedAt = posted,
            channel = authorId,
            source = authorDisplayName,
            reference = authorAvatarUri,
            messages = attachments?.map { it.toDomain() }?.let { ArrayList(it) } ?: ArrayList(),
            participants = links?.map { it.toDomain() }?.toMutableList() ?: mutableListOf(),
            tags = mentions?.toMutableList(),
            urgent = editable,
            hidden = deletable,
            locked = canLike,
            starred = canDislike,
            read = canComment,
            count = likeCount,
            revision = dislikeCount,
            note = uri,
            meta = form,
            extra = poll,
            detail = pricing
        )
    }
}
