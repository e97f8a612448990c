/*
 * Holds a detailed post payload that Gson fills from the JSON keys named in each @SerializedName,
 * and maps it into three other forms: a VideoItem, an Event and a LocalPost row. The two domain
 * mappers read nearly the same fields in the same order and hand them to differently named
 * parameters. They parse the type string again for each structured-content mapper that needs it,
 * and they replace absent values with fixed fallbacks such as Rating.NONE, false or an empty list.
 * toLocalPost instead keeps raw strings and API objects so they can be parsed later. toString is
 * overridden so that printing an instance shows no field values.
 */
package com.cydador.android.data.api.responses.models.post

import com.google.gson.annotations.SerializedName
import com.cydador.android.data.local.data.model.LocalPostActions
import com.cydador.android.data.local.data.model.post.LocalPost
import common.ApiMappers
import app.drawer.DrawerUtils
import app.drawer.parseStatus
import app.event.Event
import app.event.PartnerDetails
import app.event.Rating
import app.event.VideoItem
import app.formula.PriceRule
import app.membership2.Role
import vb.i_2
import java.text.ParseException
import java.util.Date

/**
 * The JSON key and the property name differ only for replySummary (stored as summary) and metadata
 * (stored as metadataJson). metadataJson is private and leaves the class only as its toString()
 * text in the mappers. Because this is a data class, equals and hashCode cover every constructor
 * property, including the private one. The properties with defaults are all nullable. showInFeed,
 * which comes last, has no default, so a Kotlin caller must pass it.
 */
data class ApiPostDetails(
    @SerializedName("id")
    val id: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("text")
    val text: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("posted")
    val posted: Date,
    @SerializedName("effectiveTimestamp")
    val effectiveTimestamp: Date,
    @SerializedName("modifiedTimestamp")
    val modifiedTimestamp: Date,
    @SerializedName("uri")
    val uri: String,
    @SerializedName("authorId")
    val authorId: String,
    @SerializedName("authorDisplayName")
    val authorDisplayName: String,
    @SerializedName("authorAvatarUri")
    val authorAvatarUri: String,
    @SerializedName("recipientIds")
    val recipientIds: List<String>,
    @SerializedName("recipientRoles")
    val recipientRoles: Set<String>?,
    @SerializedName("canLike")
    val canLike: Boolean,
    @SerializedName("canDislike")
    val canDislike: Boolean,
    @SerializedName("canComment")
    val canComment: Boolean,
    @SerializedName("likeCount")
    val likeCount: Int,
    @SerializedName("isAdmin")
    val isAdmin: Boolean,
    @SerializedName("dislikeCount")
    val dislikeCount: Int,
    @SerializedName("isNew")
    val isNew: Boolean,
    @SerializedName("commentCount")
    val commentCount: Int,
    @SerializedName("version")
    val version: Int,
    @SerializedName("links")
    val links: List<ApiLinkObject>,
    @SerializedName("structuredContent")
    val structuredContent: ApiStructuredContent?,
    @SerializedName("actionedStructuredContent")
    val actionedStructuredContent: List<ApiActionedStructuredContent>?,
    @SerializedName("mentions")
    val mentions: List<String>,
    @SerializedName("tags")
    val tags: Set<String>,
    @SerializedName("editable")
    val editable: Boolean,
    @SerializedName("deletable")
    val deletable: Boolean,
    @SerializedName("isContributor")
    val isContributor: Boolean,
    @SerializedName("replyLocation")
    val replyLocation: String?,
    @SerializedName("attachments")
    val attachments: List<ApiMediaAttachment>,
    @SerializedName("reaction")
    val reaction: ApiPostReaction?,
    @SerializedName("action")
    val action: ApiPostAction?,
    @SerializedName("editPermissions")
    val editPermissions: ApiPostEditPermissions,
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("replySummary")
    val summary: ApiReplySummary? = null,
    @SerializedName("isPinned")
    val isPinned: Boolean?,
    @SerializedName("formattedText")
    val formattedText: String?,
    @SerializedName("statusMessageKey")
    val statusMessageKey: String? = null,
    @SerializedName("shareUris")
    val shareUris: List<String>?,
    @SerializedName("partnerDetails")
    val partnerDetails: ApiPartnerDetails? = null,
    @SerializedName("display")
    val display: ApiPostDisplay? = null,
    @SerializedName("metadata")
    private val metadataJson: i_2? = null,
    @SerializedName("navigationAction")
    val navigationAction: ApiNavigationAction? = null,
    @SerializedName("subType")
    val subType: String? = null,
    @SerializedName("showInFeed")
    val showInFeed: Boolean
) {

    // Builds a VideoItem by handing each field to a parameter in declaration order, so names on
    // the two sides do not line up. For example, id goes to title, likeCount to viewCount and
    // dislikeCount to likeCount. The type string is parsed separately for each structured-content
    // mapper and for every actioned item. The result of toPaymentDomain is cast with as?, so any
    // value that is not a PriceRule.DetailedRule becomes a null priceRuleType. Some fallbacks
    // apply when values are absent. A null reaction gives Rating.NONE, and a null isPinned gives
    // membersOnly false. A null shareUris gives an empty regions list. A non-null partnerDetails
    // only switches on an empty PartnerDetails(), and its contents are not copied. recipientRoles
    // keys that Role.fromKey cannot resolve are dropped. The annotation declares ParseException so
    // that Java callers must handle it.
    @Throws(ParseException::class)
    fun toDomain(): VideoItem =
        VideoItem(
            title = id,
            subtitle = title,
            description = text,
            status = ApiMappers.parseTypeOrUnknown(type),
            createdAt = posted,
            updatedAt = effectiveTimestamp,
            publishedAt = modifiedTimestamp,
            thumbnailUrl = uri,
            bannerUrl = authorId,
            tags = recipientIds,
            roles = recipientRoles?.mapNotNull { Role.fromKey(it) }?.toSet(),
            isLive = canLike,
            isPremiere = canDislike,
            pinned = canComment,
            viewCount = likeCount,
            hidden = isAdmin,
            likeCount = dislikeCount,
            archived = isNew,
            dislikeCount = commentCount,
            rank = version,
            chapters = ArrayList(links.map { it.toDomain() }),
            priceRuleType = structuredContent?.toPaymentDomain(itemType = ApiMappers.parseTypeOrUnknown(type)) as? PriceRule.DetailedRule,
            subscriptionTier = structuredContent?.toEventDomain(itemType = ApiMappers.parseTypeOrUnknown(type)),
            channelSection = structuredContent?.toPollDomain(),
            attachments = structuredContent?.toOfferDomain(itemType =  ApiMappers.parseTypeOrUnknown(type)),
            transaction = structuredContent?.toFormDomain(
                subject = title,
                itemType = ApiMappers.parseTypeOrUnknown(type)
            ),
            playlist = status?.let { parseStatus(it) },
            replySummary = summary?.toDomain(),
            classRecords = actionedStructuredContent?.mapNotNull {
                // mapNotNull drops every actioned entry whose mapping returns null. For example,
                // three entries where one maps to null give a two-element classRecords. A null
                // actionedStructuredContent leaves classRecords null, not empty, which differs
                // from toLocalPost.
                it.toDomain(itemType = ApiMappers.parseTypeOrUnknown(type))
            },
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
            membersOnly = isPinned == true,
            preferenceSection = action?.toLocal()?.toDomain(),
            channelName = statusMessageKey,
            channelHandle = formattedText,
            regions = shareUris ?: emptyList(),
            regionPolicySection = if (partnerDetails != null) PartnerDetails() else null,
            videoUrl = authorDisplayName,
            playbackId = authorAvatarUri,
            featureSection = display?.toDomain(),
            subscriptionTierId = metadataJson?.toString(),
            linkedTileSection = structuredContent?.textSections?.toDomain(),
            actionWeight = navigationAction?.toDomain(),
            sourceId = structuredContent?.externalId,
            language = subType,
            enabled = showInFeed,
        )

    // Storage form for the local post table. Unlike the domain mappers, it keeps type and status
    // as raw strings and keeps structuredContent, navigationAction and partnerDetails as API
    // objects, so they are parsed only when read back. Here isOwnedByMe takes isAdmin and isRead
    // takes isNew. The domain mappers instead take isOwnedByMe from editable. A null
    // actionedStructuredContent becomes an empty mutable list so that LocalPostActions always gets
    // a list. A null localId is stored as an empty cydador id (the column is NOT NULL).
    fun toLocalPost(localId: String?): LocalPost =
        LocalPost(
            id = id,
            cydadorId = localId.orEmpty(),
            title = title,
            text = text,
            type = type,
            canLike = canLike,
            canDislike = canDislike,
            canComment = canComment,
            recipientIds = recipientIds,
            links = links.map { it.toDomain() },
            structuredContent = structuredContent,
            actionReplies = LocalPostActions(actionedStructuredContent?.toMutableList() ?: mutableListOf()),
            summary = summary,
            status = status,
            posted = posted,
            uri = uri,
            authorId = authorId,
            deletable = deletable,
            editable = editable,
            likeCount = likeCount,
            dislikeCount = dislikeCount,
            isAdmin = isAdmin,
            isNew = isNew,
            isContributor = isContributor,
            commentCount = commentCount,
            version = version,
            reaction = reaction?.toDomain() ?: Rating.NONE,
            attachments = attachments.toDomain(),
            mentions = mentions,
            replyLocation = replyLocation.orEmpty(),
            actionType = action?.type,
            effectiveDate = effectiveTimestamp,
            modifiedDate = modifiedTimestamp,
            isPinned = isPinned == true,
            action = action?.toLocal(),
            statusMessageKey = statusMessageKey,
            shareUris = shareUris ?: emptyList(),
            partnerDetails = partnerDetails,
            authorDisplayName = authorDisplayName,
            authorAvatarUri = authorAvatarUri,
            displayOptions = display?.toDomain(),
            metadataJson = metadataJson?.toString(),
            formattedText = formattedText,
            navigationAction = navigationAction,
            externalId = structuredContent?.externalId,
            subType = subType,
            showInFeed = showInFeed,
        )

    @Throws(ParseException::class)
    fun toPostDomain(): Event = Event(
        title = id,
        subtitle = title,
        notes = text,
        visibility = ApiMappers.parseTypeOrUnknown(type),
        startDate = posted,
        endDate = effectiveTimestamp,
        url = uri,
        contactEmail = authorId,
        tags = recipientIds,
        attendees = recipientRoles?.mapNotNull { Role.fromKey(it) }?.toSet(),
        guestsAllowed = canLike,
        waitlisted = canDislike,
        pinned = canComment,
        capacity = likeCount,
        archived = isAdmin,
        minimumAttendees = dislikeCount,
        recurring = isNew,
        priority = commentCount,
        sortOrder = version,
        slots = ArrayList(links.map { it.toDomain() }),
        schedule = structuredContent?.toPaymentDomain(itemType = ApiMappers.parseTypeOrUnknown(type)) as? PriceRule.DetailedRule,
            reminder = structuredContent?.toEventDomain(itemType = ApiMappers.parseTypeOrUnknown(type)),        photo = structuredContent?.toPollDomain(),
        owner = structuredContent?.toOfferDomain(itemType =  ApiMappers.parseTypeOrUnknown(type)),
        group = status?.let { parseStatus(it) },
        venue = summary?.toDomain(),
        payments = actionedStructuredContent?.mapNotNull {
            it.toDomain(itemType = ApiMappers.parseTypeOrUnknown(type))
        },
        categories = mentions,
        flags = tags,
        hidden = editable,
        locked = deletable,
        featured = isContributor,
        timezone = replyLocation,
        sessions = attachments.toDomain(),
        privacy = reaction?.toDomain() ?: Rating.NONE,
        actionType = parseStatus(action?.type),
        requiresApproval = isPinned == true,
        roleAssignment = action?.toLocal()?.toDomain(),
        token = statusMessageKey,
        thumbnail = formattedText,
        keywords = shareUris ?: emptyList(),
        metadata = if (partnerDetails != null) PartnerDetails() else null,
        contactPhone = authorDisplayName,
        website = authorAvatarUri,
        statusInfo = display?.toDomain(),
        imageUrl = metadataJson?.toString(),
        reviews = structuredContent?.textSections?.toDomain(),
        feedback = navigationAction?.toDomain(),
        createdBy = structuredContent?.externalId,
        updatedBy = subType,
        deleted = showInFeed,
    )

    // Replaces the toString that a data class would generate, so string templates, logging and
    // debugger text show a fixed two-character string instead of ids, text, author details or
    // metadata. Code that needs a readable dump has to build it from the properties directly.
    override fun toString(): String =
        "\u2588\u2588"  // ████
}
