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

    // Builds a VideoItem. The type string is parsed again at each use, and parseTypeOrUnknown
    // makes an unrecognised type "unknown" instead of failing. Unparseable recipient roles are
    // dropped by mapNotNull. paymentRule uses as?, so any PriceRule that is not DetailedRule
    // becomes null. A missing isPinned reads as false, missing shareUris as an empty list, and a
    // missing reaction as Rating.NONE. Only the presence of partnerDetails is carried: a fresh,
    // empty PartnerDetails() replaces the wire content.
    @Throws(ParseException::class)
    fun toDomain(): VideoItem =
        VideoItem(
            id = id,
            title = title,
            text = text,
            type = ApiMappers.parseTypeOrUnknown(type),
            posted = posted,
            effectiveTimestamp = effectiveTimestamp,
            modifiedTimestamp = modifiedTimestamp,
            uri = uri,
            authorId = authorId,
            recipientIds = recipientIds,
            recipientRoles = recipientRoles?.mapNotNull { Role.parse(it) }?.toSet(),
            canLike = canLike,
            canDislike = canDislike,
            canComment = canComment,
            likeCount = likeCount,
            isAdmin = isAdmin,
            dislikeCount = dislikeCount,
            isNew = isNew,
            commentCount = commentCount,
            version = version,
            links = ArrayList(links.map { it.toDomain() }),
            paymentRule = structuredContent?.toPaymentDomain(type = ApiMappers.parseTypeOrUnknown(type)) as? PriceRule.DetailedRule,
            subscriptionExtensionSummary = structuredContent?.toEventDomain(type = ApiMappers.parseTypeOrUnknown(type)),
            pollData = structuredContent?.toPollDomain(),
            offerRecord = structuredContent?.toOfferDomain(type =  ApiMappers.parseTypeOrUnknown(type)),
            formData = structuredContent?.toFormDomain(
                title = title,
                type = ApiMappers.parseTypeOrUnknown(type)
            ),
            postStatus = status?.let { parseStatus(it) },
            replySummary = summary?.toDomain(),
            actions = actionedStructuredContent?.mapNotNull {
                it.toDomain(type = ApiMappers.parseTypeOrUnknown(type))
            },
            mentions = mentions,
            tags = tags,
            isOwnedByMe = editable,
            deletable = deletable,
            isContributor = isContributor,
            redirect = replyLocation,
            attachedMedia = attachments.toDomain(),
            rating = reaction?.toDomain() ?: Rating.NONE,
            status = DrawerUtils.parseStatus(originStatus = action?.type),
            editPermissions = editPermissions.toDomain(),
            pinned = isPinned == true,
            roleAssignment = action?.toLocal()?.toDomain(),
            statusMessageKey = statusMessageKey,
            formattedText = formattedText,
            shareUris = shareUris ?: emptyList(),
            partnerDetails = if (partnerDetails != null) PartnerDetails() else null,
            authorName = authorDisplayName,
            authorAvatarUri = authorAvatarUri,
            displaySettings = display?.toDomain(),
            metadataJson = metadataJson?.toString(),
            contacts = structuredContent?.textSections?.toDomain(),
            navigationAction = navigationAction?.toDomain(),
            externalHubId = structuredContent?.externalId,
            subType = subType,
            showInFeed = showInFeed,
        )

    // Storage form for the local post table. Unlike the domain mappers, it keeps type and status
    // as raw strings and keeps structuredContent, navigationAction and partnerDetails as API
    // objects, so they are parsed only when read back. Here isOwnedByMe takes isAdmin and isRead
    // takes isNew. The domain mappers instead take isOwnedByMe from editable. A null
    // actionedStructuredContent becomes an empty mutable list so that LocalPostActions always gets
    // a list. localId may be null and is stored as given.
    fun toLocalPost(localId: String?): LocalPost =
        LocalPost(
            id = id,
            localId = localId,
            title = title,
            text = text,
            type = type,
            canLike = canLike,
            canDislike = canDislike,
            canComment = canComment,
            recipientIds = recipientIds,
            links = links.map { it.toDomain() },
            structuredContent = structuredContent,
            availableActions = LocalPostActions(actionedStructuredContent?.toMutableList() ?: mutableListOf()),
            summary = summary,
            status = status,
            updated = posted,
            uri = uri,
            ownerUserId = authorId,
            deletable = deletable,
            editable = editable,
            likeCount = likeCount,
            dislikeCount = dislikeCount,
            isOwnedByMe = isAdmin,
            isRead = isNew,
            isContributor = isContributor,
            commentCount = commentCount,
            version = version,
            rating = reaction?.toDomain() ?: Rating.NONE,
            attachedMedia = attachments.toDomain(),
            mentions = mentions,
            redirect = replyLocation,
            originStatus = action?.type,
            effectiveTimestamp = effectiveTimestamp,
            modifiedTimestamp = modifiedTimestamp,
            isPinned = isPinned == true,
            roleAssignment = action?.toLocal(),
            statusMessageKey = statusMessageKey,
            shareUris = shareUris ?: emptyList(),
            partnerDetails = partnerDetails,
            authorName = authorDisplayName,
            authorAvatarUri = authorAvatarUri,
            displaySettings = display?.toDomain(),
            metadataJson = metadataJson?.toString(),
            formattedText = formattedText,
            navigationAction = navigationAction,
            externalHubId = structuredContent?.externalId,
            subType = subType,
            showInFeed = showInFeed,
        )

    @Throws(ParseException::class)
    fun toPostDomain(): Event = Event(
        id = id,
        title = title,
        text = text,
        type = ApiMappers.parseTypeOrUnknown(type),
        posted = posted,
        effectiveTimestamp = effectiveTimestamp,
        uri = uri,
        authorId = authorId,
        recipientIds = recipientIds,
        recipientRoles = recipientRoles?.mapNotNull { Role.parse(it) }?.toSet(),
        canLike = canLike,
        canDislike = canDislike,
        canComment = canComment,
        likeCount = likeCount,
        isAdmin = isAdmin,
        dislikeCount = dislikeCount,
        isNew = isNew,
        commentCount = commentCount,
        version = version,
        links = ArrayList(links.map { it.toDomain() }),
        paymentRule = structuredContent?.toPaymentDomain(type = ApiMappers.parseTypeOrUnknown(type)) as? PriceRule.DetailedRule,
            subscriptionExtensionSummary = structuredContent?.toEventDomain(type = ApiMappers.parseTypeOrUnknown(type)),        pollData = structuredContent?.toPollDomain(),
        offerRecord = structuredContent?.toOfferDomain(type =  ApiMappers.parseTypeOrUnknown(type)),
        postStatus = status?.let { parseStatus(it) },
        replySummary = summary?.toDomain(),
        actions = actionedStructuredContent?.mapNotNull {
            it.toDomain(type = ApiMappers.parseTypeOrUnknown(type))
        },
        mentions = mentions,
        tags = tags,
        isOwnedByMe = editable,
        deletable = deletable,
        isContributor = isContributor,
        redirect = replyLocation,
        attachedMedia = attachments.toDomain(),
        rating = reaction?.toDomain() ?: Rating.NONE,
        status = DrawerUtils.parseStatus(originStatus = action?.type),
        pinned = isPinned == true,
        roleAssignment = action?.toLocal()?.toDomain(),
        statusMessageKey = statusMessageKey,
        formattedText = formattedText,
        shareUris = shareUris ?: emptyList(),
        partnerDetails = if (partnerDetails != null) PartnerDetails() else null,
        authorName = authorDisplayName,
        authorAvatarUri = authorAvatarUri,
        displaySettings = display?.toDomain(),
        metadataJson = metadataJson?.toString(),
        contacts = structuredContent?.textSections?.toDomain(),
        navigationAction = navigationAction?.toDomain(),
        externalHubId = structuredContent?.externalId,
        subType = subType,
        showInFeed = showInFeed,
    )

    // Replaces the data-class toString so that logging or string templates print only "██" and
    // never the post's fields, such as text, author or metadata.
    override fun toString(): String =
        "\u2588\u2588"  // ████
}
