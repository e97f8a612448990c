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
import app.drawer.parseStatus
import app.drawer.DrawerUtils
import common.ApiMappers
import java.text.ParseException
import java.util.Date

/**
 * Nullable fields are the ones whose JSON keys may be missing or null. Only the nullable ones get
 * defaults, so the class has no no-arg constructor. When Gson builds such a class without calling
 * its constructor, the default values are not applied. Fields declared non-null can then still
 * hold null if the JSON lacks their key. metadataJson is private and leaves the class only as JSON
 * text through the mappers. cydadorName is read by neither mapper.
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
    // @Throws only affects Java callers, which must catch or declare ParseException; Kotlin
    // callers are not forced to. All the structured-content targets come from the one
    // structuredContent object. If it is null, priceRuleType, subscriptionTier, channelSection,
    // attachments, transaction and linkedTileSection are all null. classRecords is null only when
    // actionedStructuredContent is null. playlist calls parseStatus only for a non-null status,
    // but linkedProductSection always calls parseStatus, passing null when action or its type is
    // null. The result therefore depends on how parseStatus treats null.
    @Throws(ParseException::class)
    fun toDomain(): VideoItem {
        // The null fallbacks here fix the output: isPinned becomes false, shareUris becomes empty
        // and rating becomes Rating.NONE. recipientRoles keeps null as null, but role strings that
        // Role.fromString cannot read are dropped. The `as? PriceRule.DetailedRule` cast turns any
        // other rule kind into null rather than failing. Transactions that map to null are
        // dropped. sourceId and language are always null from this mapper. metadata is passed
        // on as the raw JSON text of the object. The form mapping uses parseTypeOrNull with
        // ItemType.UNKNOWN as the fallback, where the other mappings call parseTypeOrUnknown.
        return VideoItem(
            title = id,
            subtitle = title,
            description = text,
            status = ApiMappers.parseTypeOrUnknown(type),
            createdAt = posted,
            updatedAt = effectiveTimestamp,
            publishedAt = modifiedTimestamp,
            thumbnailUrl = uri,
            bannerUrl = authorId,
            videoUrl = authorDisplayName,
            playbackId = authorAvatarUri,
            tags = recipientIds,
            roles = recipientRoles
                ?.mapNotNull { roleString -> Role.fromKey(roleString) }
                ?.toSet(),
            isLive = canLike,
            isPremiere = canDislike,
            pinned = canComment,
            viewCount = likeCount,
            hidden = isAdmin,
            likeCount = dislikeCount,
            archived = isNew,
            dislikeCount = commentCount,
            rank = version,
            chapters = links.map { apiLink -> apiLink.toDomain() }.toMutableList(),
            priceRuleType = (structuredContent?.toPaymentDomain(ApiMappers.parseTypeOrUnknown(type))) as? PriceRule.DetailedRule,
            subscriptionTier = structuredContent?.toEventDomain(ApiMappers.parseTypeOrUnknown(type)),
            channelSection = structuredContent?.toPollDomain(),
            attachments = structuredContent?.toOfferDomain(ApiMappers.parseTypeOrUnknown(type)),
            transaction = structuredContent?.toFormDomain(subject =  title, itemType = ApiMappers.parseTypeOrNull(type) ?: ItemType.UNKNOWN),
            replySummary = summary?.toDomain(),
            classRecords = actionedStructuredContent?.mapNotNull { it.toDomain(ApiMappers.parseTypeOrUnknown(type)) },
            playlist = status?.let { parseStatus(it) },
            keywords = mentions,
            tagIds = tags,
            ageRestricted = editable,
            monetized = deletable,
            captionsAvailable = isContributor,
            defaultLanguage = replyLocation,
            captions = attachments.toDomain(),
            rating = reaction?.toDomain() ?: Rating.NONE,
            linkedProductSection = parseStatus(action?.type),
            playbackFlags = editPermissions.toDomain(),
            membersOnly = isPinned ?: false,
            preferenceSection = action?.toLocal()?.toDomain(),
            channelName = statusMessageKey,
            channelHandle = formattedText,
            regions = shareUris ?: emptyList(),
            regionPolicySection = partnerDetails?.run {
                // Partner fields are not mapped; only their presence is kept
                PartnerDetails()
            },
            featureSection = displayOptions?.toDomain(),
            subscriptionTierId = metadataJson?.toString(),
            linkedTileSection = structuredContent?.textSections?.let { sections -> sections.toDomain() },
            actionWeight = navigationAction?.toDomain(),
            sourceId = null,
            language = null,
            enabled = showInFeed
        )
    }

    @Throws(ParseException::class)
    fun toPostDomain(): Event {
        return Event(
            title = id,
            subtitle = title,
            notes = text,
            visibility = ApiMappers.parseTypeOrUnknown(type),
            startDate = posted,
            endDate = effectiveTimestamp,
            url = uri,
            contactEmail = authorId,
            tags = recipientIds,
            guestsAllowed = canLike,
            waitlisted = canDislike,
            pinned = canComment,
            capacity = likeCount,
            archived = isAdmin,
            minimumAttendees = dislikeCount,
            recurring = isNew,
            priority = commentCount,
            sortOrder = version,
            slots = links.map { apiLink -> apiLink.toDomain() }.toMutableList(),
            schedule = (structuredContent?.toPaymentDomain(ApiMappers.parseTypeOrUnknown(type))) as? PriceRule.DetailedRule,
            photo = structuredContent?.toPollDomain(),
            reminder = structuredContent?.toEventDomain(ApiMappers.parseTypeOrUnknown(type)),
            owner = structuredContent?.toOfferDomain(ApiMappers.parseTypeOrUnknown(type)),
            group = status?.let { parseStatus(it) },
            venue = summary?.toDomain(),
            payments = actionedStructuredContent?.mapNotNull { it.toDomain(ApiMappers.parseTypeOrUnknown(type)) },
            categories = mentions,
            flags = tags,
            hidden = editable,
            locked = deletable,
            contactPhone = authorDisplayName,
            website = authorAvatarUri,
            featured = isContributor,
            timezone = replyLocation,
            sessions = attachments.toDomain(),
            privacy = reaction?.toDomain() ?: Rating.NONE,
            actionType = parseStatus(action?.type),
            requiresApproval = isPinned ?: false,
            roleAssignment = action?.toLocal()?.toDomain(),
            token = statusMessageKey,
            thumbnail = formattedText,
            keywords = shareUris ?: emptyList(),
            metadata = partnerDetails?.run {
                // Partner fields are not mapped; only their presence is kept
                PartnerDetails()
            },
            statusInfo = displayOptions?.toDomain(),
            imageUrl = metadataJson?.toString(),
            reviews = structuredContent?.textSections?.let { sections -> sections.toDomain() },
            feedback = navigationAction?.toDomain(),
            deleted = showInFeed
        )
    }

    // Replaces the data class toString, which would list every field, with a fixed string. Logs
    // and string templates that include an instance therefore show no titles, text, author details
    // or links.
    override fun toString(): String = "\u2588\u2588"
}
