package com.cydador.android.data.api.responses.models.post

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import app.membership2.Role
import app.event.Event
import app.event.ItemType
import app.event.PartnerDetails
import app.event.Rating
import app.event.VideoItem
import app.formula.PriceRule
import app.drawer.ActionUtils
import app.drawer.DrawerUtils
import common.ApiMappers
import java.text.ParseException
import java.util.Date

/**
 * Gson fills this class by reflection. The Kotlin non-null types and the `= null` defaults are
 * only as reliable as the JSON that arrives, so a missing key can still leave a field null.
 */
data class ApiWadPostDetails(
    @SerializedName("id") val id: String,

    @SerializedName("title") val title: String,
    @SerializedName("text") val text: String,
    @SerializedName("type") val type: String,
    @SerializedName("posted") val posted: Date,
    @SerializedName("effectiveTimestamp") val effectiveTimestamp: Date,
    @SerializedName("modifiedTimestamp") val modifiedTimestamp: Date,
    @SerializedName("uri") val uri: String,
    @SerializedName("authorId") val authorId: String,
    @SerializedName("authorDisplayName") val authorDisplayName: String,
    @SerializedName("authorAvatarUri") val authorAvatarUri: String,
    @SerializedName("recipientIds") val recipientIds: List<String>,
    @SerializedName("recipientRoles") val recipientRoles: Set<String>?,
    @SerializedName("canLike") val canLike: Boolean,
    @SerializedName("canDislike") val canDislike: Boolean,
    @SerializedName("canComment") val canComment: Boolean,
    @SerializedName("likeCount") val likeCount: Int,
    @SerializedName("isAdmin") val isAdmin: Boolean,
    @SerializedName("dislikeCount") val dislikeCount: Int,
    @SerializedName("isNew") val isNew: Boolean,
    @SerializedName("commentCount") val commentCount: Int,
    @SerializedName("version") val version: Int,
    @SerializedName("links") val links: List<ApiLinkObject>,
    @SerializedName("structuredContent") val structuredContent: ApiStructuredContent?,
    @SerializedName("actionedStructuredContent") val actionedStructuredContent: List<ApiActionedStructuredContent>?,
    @SerializedName("mentions") val mentions: List<String>,
    @SerializedName("tags") val tags: Set<String>,
    @SerializedName("editable") val editable: Boolean,
    @SerializedName("deletable") val deletable: Boolean,
    @SerializedName("isContributor") val isContributor: Boolean,
    @SerializedName("replyLocation") val replyLocation: String?,
    @SerializedName("attachments") val attachments: List<ApiMediaAttachment>,
    @SerializedName("reaction") val reaction: ApiPostReaction?,
    @SerializedName("action") val action: ApiPostAction?,
    @SerializedName("editPermissions") val editPermissions: ApiPostEditPermissions,
    @SerializedName("status") val status: String? = null,
    @SerializedName("replySummary") val summary: ApiReplySummary? = null,
    @SerializedName("isPinned") val isPinned: Boolean?,
    @SerializedName("formattedText") val formattedText: String?,
    @SerializedName("statusMessageKey") val statusMessageKey: String? = null,
    @SerializedName("shareUris") val shareUris: List<String>?,
    @SerializedName("partnerDetails") val partnerDetails: ApiPartnerDetails? = null,
    @SerializedName("cydadorName") val cydadorName: String,
    @SerializedName("display") val displayOptions: ApiPostDisplay? = null,
    @SerializedName("metadata") private val metadataJson: JsonObject? = null,
    @SerializedName("navigationAction") val navigationAction: ApiNavigationAction? = null,
    @SerializedName("showInFeed") val showInFeed: Boolean
) {
    // Maps the response to a VideoItem. Java callers must handle the declared ParseException. The
    // type string is parsed again for each structured-content mapping, so all of them see the same
    // ItemType.
    @Throws(ParseException::class)
    fun toDomain(): VideoItem {
        // The null fallbacks here fix the output: isPinned becomes false, shareUris becomes empty
        // and rating becomes Rating.NONE. recipientRoles keeps null as null, but role strings that
        // Role.fromString cannot read are dropped. The `as? PriceRule.DetailedRule` cast turns any
        // other rule kind into null rather than failing. Transactions that map to null are
        // dropped. isBlocked and captionIcon are always null from this mapper. metadata is passed
        // on as the raw JSON text of the object. The form mapping uses parseTypeOrNull with
        // ItemType.UNKNOWN as the fallback, where the other mappings call parseTypeOrUnknown.
        return VideoItem(
            id = id,
            title = title,
            text = text,
            type = ApiMappers.parseTypeOrUnknown(type),
            posted = posted,
            effectiveTimestamp = effectiveTimestamp,
            modifiedTimestamp = modifiedTimestamp,
            uri = uri,
            authorId = authorId,
            authorDisplayName = authorDisplayName,
            authorAvatarUri = authorAvatarUri,
            recipientIds = recipientIds,
            recipientRoles = recipientRoles
                ?.mapNotNull { roleString -> Role.fromString(roleString) }
                ?.toSet(),
            canLike = canLike,
            canDislike = canDislike,
            canComment = canComment,
            likeCount = likeCount,
            isAdmin = isAdmin,
            dislikeCount = dislikeCount,
            isNew = isNew,
            commentCount = commentCount,
            version = version,
            links = links.map { apiLink -> apiLink.toDomain() }.toMutableList(),
            rule = (structuredContent?.toPaymentDomain(ApiMappers.parseTypeOrUnknown(type))) as? PriceRule.DetailedRule,
            event = structuredContent?.toEventDomain(ApiMappers.parseTypeOrUnknown(type)),
            poll = structuredContent?.toPollDomain(),
            offer = structuredContent?.toOfferDomain(ApiMappers.parseTypeOrUnknown(type)),
            form = structuredContent?.toFormDomain(title =  title, type = ApiMappers.parseTypeOrNull(type) ?: ItemType.UNKNOWN),
            summary = summary?.toDomain(),
            transactions = actionedStructuredContent?.mapNotNull { it.toDomain(ApiMappers.parseTypeOrUnknown(type)) },
            ticketStatus = status?.let { DrawerUtils.parseStatus(it) },
            mentions = mentions,
            tags = tags,
            isEditable = editable,
            isDeletable = deletable,
            isContributor = isContributor,
            replyLocation = replyLocation,
            mediaFiles = attachments.toDomain(),
            rating = reaction?.toDomain() ?: Rating.NONE,
            rsvpStatus = ActionUtils.parseActionType(action?.type),
            editPermissions = editPermissions.toDomain(),
            isPinned = isPinned ?: false,
            isBlocked = null,
            roleAssignment = action?.toLocal()?.toDomain(),
            statusMessageKey = statusMessageKey,
            formattedText = formattedText,
            shareUris = shareUris ?: emptyList(),
            partnerDetails = partnerDetails?.run {
                // Partner fields are not mapped; only their presence is kept
                PartnerDetails()
            },
            captionIcon = null,
            displayConfig = displayOptions?.toDomain(),
            metadata = metadataJson?.toString(),
            plainText = structuredContent?.textSections?.let { sections -> sections.toDomain() },
            navigationAction = navigationAction?.toDomain(),
            showInFeed = showInFeed
        )
    }

    @Throws(ParseException::class)
    fun toPostDomain(): Event {
        return Event(
            id = id,
            title = title,
            text = text,
            type = ApiMappers.parseTypeOrUnknown(type),
            posted = posted,
            effectiveTimestamp = effectiveTimestamp,
            sourceWadName = cydadorName,
            uri = uri,
            authorId = authorId,
            recipientIds = recipientIds,
            canLike = canLike,
            canDislike = canDislike,
            canComment = canComment,
            likeCount = likeCount,
            isAdmin = isAdmin,
            dislikeCount = dislikeCount,
            isNew = isNew,
            commentCount = commentCount,
            version = version,
            links = links.map { apiLink -> apiLink.toDomain() }.toMutableList(),
            rule = (structuredContent?.toPaymentDomain(ApiMappers.parseTypeOrUnknown(type))) as? PriceRule.DetailedRule,
            poll = structuredContent?.toPollDomain(),
            event = structuredContent?.toEventDomain(ApiMappers.parseTypeOrUnknown(type)),
            offer = structuredContent?.toOfferDomain(ApiMappers.parseTypeOrUnknown(type)),
            ticketStatus = status?.let { DrawerUtils.parseStatus(it) },
            summary = summary?.toDomain(),
            transactions = actionedStructuredContent?.mapNotNull { it.toDomain(ApiMappers.parseTypeOrUnknown(type)) },
            mentions = mentions,
            tags = tags,
            isEditable = editable,
            isDeletable = deletable,
            authorDisplayName = authorDisplayName,
            authorAvatarUri = authorAvatarUri,
            isContributor = isContributor,
            replyLocation = replyLocation,
            mediaFiles = attachments.toDomain(),
            rating = reaction?.toDomain() ?: Rating.NONE,
            rsvpStatus = ActionUtils.parseActionType(action?.type),
            isPinned = isPinned ?: false,
            roleAssignment = action?.toLocal()?.toDomain(),
            statusMessageKey = statusMessageKey,
            formattedText = formattedText,
            shareUris = shareUris ?: emptyList(),
            partnerDetails = partnerDetails?.run {
                // Partner fields are not mapped; only their presence is kept
                PartnerDetails()
            },
            displayConfig = displayOptions?.toDomain(),
            metadata = metadataJson?.toString(),
            plainText = structuredContent?.textSections?.let { sections -> sections.toDomain() },
            navigationAction = navigationAction?.toDomain(),
            showInFeed = showInFeed
        )
    }

    // Replaces the generated data-class toString, which would list every property, with a fixed
    // string. Printing or logging an instance therefore shows none of its field values.
    override fun toString(): String = "\u2588\u2588"
}
