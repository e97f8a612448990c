/*
 * Holds one post as received from the sync API and turns it into the app's other models: an Event
 * through mapToDomain, a stored LocalPost through toLocalPost, or a blanked LocalPost through
 * toDeletedLocalPost. The JSON keys are bound by SerializedName, so renaming a Kotlin property is
 * harmless, but changing a key string breaks parsing of that field. The three mappers only read
 * the constructor values and share no mutable state, so they can be called in any order and any
 * number of times. Nearly every field is nullable, and each mapper picks its own default or
 * non-null assertion field by field.
 */
package com.cydador.android.data.api.responses.models.post

import com.cydador.android.data.local.data.model.LocalPostActions
import com.cydador.android.data.local.data.model.post.LocalPost
import app.booking2.toDate
import common.ApiMappers
import m00.Timestamp
import org.threeten.bp.format.a_2 as DateTimeFormatter
import app.membership2.Role
import app.event.Event
import app.event.ItemType
import app.event.PartnerDetails
import app.event.Rating
import app.drawer.parseStatus
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import app.formula.PriceRule
import java.text.ParseException
import java.util.Date

/**
 * Most private fields can be read only through the mappers below, so a new consumer has to go
 * through one of those methods or change the visibility. status, statusMessageKey, partnerDetails,
 * displayOptions, metadata and navigationAction default to null, and showInFeed is the only field
 * declared non-nullable.
 */
data class ApiSyncPost(
    @SerializedName("id") val id: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("text") val text: String?,
    @SerializedName("type") val type: String?,
    @SerializedName("posted") private val posted: Timestamp?,
    @SerializedName("effectiveTimestamp") private val effectiveTimestamp: Timestamp?,
    @SerializedName("modifiedTimestamp") private val modifiedTimestamp: Timestamp?,
    @SerializedName("uri") val uri: String?,
    @SerializedName("authorId") val authorId: String?,
    @SerializedName("authorDisplayName") val authorDisplayName: String?,
    @SerializedName("authorAvatarUri") val authorAvatarUri: String?,
    @SerializedName("cydadorName") private val cydadorName: String?,
    @SerializedName("recipientIds") private val recipientIds: List<String>?,
    @SerializedName("recipientRoles") val recipientRoles: Set<String>?,
    @SerializedName("editable") val editable: Boolean?,
    // Whether the item can be deleted.
    @SerializedName("deletable") private val deletable: Boolean?,
    // Whether the user can like the post.
    @SerializedName("canLike") private val canLike: Boolean?,
    // Whether the user can dislike the post.
    @SerializedName("canDislike") private val canDislike: Boolean?,
    // Whether the user can comment on the post.
    @SerializedName("canComment") private val canComment: Boolean?,
    @SerializedName("likeCount") private val likeCount: Int?,
    @SerializedName("dislikeCount") private val dislikeCount: Int?,
    @SerializedName("isNew") private val isNew: Boolean?,
    // Whether the user has admin access to the cydador.
    @SerializedName("isAdmin") private val isAdmin: Boolean?,
    // Whether the user is able to contribute / write posts in the cydador.
    @SerializedName("isContributor") private val isContributor: Boolean?,
    @SerializedName("commentCount") private val commentCount: Int?,
    @SerializedName("version") val version: Int?,
    @SerializedName("links") val links: List<ApiLinkObject>?,
    @SerializedName("structuredContent") private val structuredContent: ApiStructuredContent?,
    // Structured content that was actioned.
    @SerializedName("actionedStructuredContent")
    val actionedStructuredContent: List<ApiActionedStructuredContent>?,
    @SerializedName("mentions") private val mentions: List<String>?,
    @SerializedName("tags") val tags: Set<String>?,
    @SerializedName("replyLocation") private val replyLocation: String?,
    @SerializedName("reaction") private val reaction: ApiPostReaction?,
    @SerializedName("action") private val action: ApiPostAction?,
    @SerializedName("attachments") private val attachments: List<ApiMediaAttachment>?,
    @SerializedName("score") private val score: Int?,
    @SerializedName("status") val status: String? = null,
    @SerializedName("isPinned") val isPinned: Boolean?,
    // Key of the status message for the post.
    @SerializedName("statusMessageKey") val statusMessageKey: String? = null,
    @SerializedName("partnerDetails") val partnerDetails: ApiPartnerDetails? = null,
    @SerializedName("display") val displayOptions: ApiPostDisplay? = null,
    @SerializedName("formattedText") val formattedText: String?,
    @SerializedName("metadata") private val metadata: JsonObject? = null,
    @SerializedName("navigationAction") val navigationAction: ApiNavigationAction? = null,
    @SerializedName("subType") val subType: String?,
    @SerializedName("showInFeed") val showInFeed: Boolean,
) {
    // Builds an Event by passing each response field to one Event parameter. The type string is
    // parsed with parseTypeOrUnknown four separate times: once for visibility and once for each of
    // three structured-content conversions. likeCount, dislikeCount, commentCount and version are
    // asserted non-null, so a response missing any of them throws NullPointerException, not
    // ParseException. A missing canLike, canDislike or canComment maps to true, whereas editable,
    // deletable, isPinned, isNew, isAdmin and isContributor map to false unless they are
    // explicitly true.
    @Throws(ParseException::class)
    fun mapToDomain(): Event {
        val structuredContent = structuredContent

        // For schedule, the as? cast turns any result of toPaymentDomain other than a
        // PriceRule.DetailedRule into null instead of throwing. payments and keywords are always
        // empty lists. metadata becomes a new PartnerDetails() built with no values from the
        // response whenever partnerDetails is present, and null otherwise.
        return Event(
            title = id,
            subtitle = title,
            notes = text?: "",
            visibility = ApiMappers.parseTypeOrUnknown(type),
            guestsAllowed = canLike ?: true,
            waitlisted = canDislike ?: true,
            pinned = canComment ?: true,
            tags = recipientIds,
            attendees = recipientRoles?.mapNotNull { Role.fromKey(it) }?.toSet(),
            slots = links?.map { it.toDomain() } ?: emptyList(),
            schedule = structuredContent?.toPaymentDomain(ApiMappers.parseTypeOrUnknown(type)) as? PriceRule.DetailedRule,
            reminder = structuredContent?.toEventDomain(ApiMappers.parseTypeOrUnknown(type)),
            photo = structuredContent?.toPollDomain(),
            owner = structuredContent?.toOfferDomain(ApiMappers.parseTypeOrUnknown(type)),
            group = status?.let { parseStatus(it) },
            payments = emptyList(),
            code = cydadorName,
            approvalRank = score,
            requiresApproval = isPinned == true,
            roleAssignment = action?.toDomain(),
            token = statusMessageKey,
            keywords = emptyList(),
            metadata = partnerDetails?.let { PartnerDetails() },
            startDate = posted?.toDate(),
            endDate = effectiveTimestamp.toDate(),
            url = uri,
            contactEmail = authorId,
            contactPhone = authorDisplayName,
            website = authorAvatarUri,
            hidden = editable == true,
            locked = deletable == true,
            capacity = likeCount!!,
            minimumAttendees = dislikeCount!!,
            recurring = isNew == true,
            archived = isAdmin == true,
            featured = isContributor == true,
            priority = commentCount!!,
            sortOrder = version!!,
            categories = mentions ?: emptyList(),
            flags = tags ?: emptySet(),
            timezone = replyLocation,
            sessions = attachments?.map { it.toDomain() }?.toMutableList() ?: mutableListOf(),
            privacy = reaction?.toDomain() ?: Rating.NONE,
            actionType = parseStatus(action?.type),
            statusInfo = displayOptions?.toDomain(),
            imageUrl = metadata?.toString(),
            thumbnail = formattedText,
            reviews = structuredContent?.textSections?.toDomain(),
            feedback = navigationAction?.toDomain(),
            createdBy = structuredContent?.externalId,
            updatedBy = subType,
            deleted = showInFeed
        )
    }

    // Stricter than mapToDomain: canLike, canDislike, canComment, isNew, isAdmin, likeCount,
    // dislikeCount, commentCount and version must all be present, or this throws
    // NullPointerException. authorName uses cydadorName first and falls back to the argument.
    fun toLocalPost(fallbackAuthorName: String? = null): LocalPost {
        // Example: a metadata value of {"price": 12} gives 12, and {"price": "12"} also gives 12.
        // With {"price": "abc"}, Gson's asInt throws NumberFormatException, which is caught, and
        // price stays null. A missing key or missing metadata yields null without any exception.
        var price: Int? = null
        try {
            price = metadata?.get("price")?.asInt
        } catch (e: Exception) {
            // A malformed price leaves the price unset.
        }

        // As with price, a createDate whose value is a JSON object makes asString throw, and the
        // catch resets the text to null. A missing key or missing metadata also leaves it null.
        var createDateText: String? = null
        try {
            createDateText = metadata?.get("createDate")?.asString
        } catch (e: Exception) {
            createDateText = null
        }
        // Parsing sits outside both try blocks, so any exception raised by Timestamp.parse
        // propagates out of toLocalPost. The result is the date's millisecond value, or null when
        // no createDate text was read.
        val createDate = createDateText?.let { Timestamp.parse(it, DateTimeFormatter.j).toDate().time }

        // Nullable strings are turned into empty strings via orEmpty, except title, authorId,
        // authorDisplayName, authorAvatarUri and status, which stay nullable. Absent lists become
        // fresh mutable lists, so LocalPost never receives a null for links, attachments or
        // actionReplies. For cydadorId, a null cydadorName and a null fallback give "".
        // actionReplies wraps a copy made by toMutableList, so changing that list later leaves
        // this response untouched. shareUris is always empty.
        return LocalPost(
            id = id.orEmpty(),
            cydadorId = cydadorName ?: fallbackAuthorName.orEmpty(),
            title = title,
            text = text.orEmpty(),
            type = type.orEmpty(),
            posted = posted.toDate(),
            effectiveDate = effectiveTimestamp.toDate(),
            modifiedDate = modifiedTimestamp.toDate(),
            uri = uri.orEmpty(),
            authorId = authorId,
            authorDisplayName = authorDisplayName,
            authorAvatarUri = authorAvatarUri,
            recipientIds = recipientIds,
            editable = editable == true,
            deletable = deletable == true,
            canLike = canLike!!,
            canDislike = canDislike!!,
            canComment = canComment!!,
            likeCount = likeCount!!,
            dislikeCount = dislikeCount!!,
            isNew = isNew!!,
            isAdmin = isAdmin!!,
            isContributor = isContributor == true,
            commentCount = commentCount!!,
            version = version!!,
            links = links?.map { it.toDomain() }?.toMutableList() ?: mutableListOf(),
            mentions = mentions ?: emptyList(),
            replyLocation = replyLocation.orEmpty(),
            attachments = attachments?.map { it.toDomain() }?.toMutableList() ?: mutableListOf(),
            reaction = reaction?.toDomain() ?: Rating.NONE,
            actionType = action?.type,
            status = status,
            score = score,
            isPinned = isPinned == true,
            action = action?.toLocal(),
            statusMessageKey = statusMessageKey,
            shareUris = emptyList(),
            partnerDetails = partnerDetails,
            structuredContent = structuredContent,
            displayOptions = displayOptions?.toDomain(),
            metadataJson = metadata?.toString(),
            formattedText = formattedText,
            navigationAction = navigationAction,
            actionReplies = LocalPostActions(actionedStructuredContent?.toMutableList() ?: mutableListOf()),
            metaPrice = price,
            metaCreateMillis = createDate,
            externalId = structuredContent?.externalId,
            subType = subType,
            showInFeed = showInFeed
        )
    }

    // Builds a LocalPost marked as deleted: type is ItemType.DELETED.name, and every content,
    // count and permission field is blanked to empty, zero, false or null. Only id, cydadorId
    // (with the same fallback as toLocalPost), isAdmin and reaction come from the response. Unlike
    // toLocalPost, it therefore never throws on missing counts or flags. Arguments not passed
    // here, such as status, structuredContent and metaPrice, take whatever defaults LocalPost
    // declares.
    fun toDeletedLocalPost(fallbackAuthorName: String? = null): LocalPost {
        // The three dates come from separate Date() calls, each reading the current clock. They
        // can differ by a few milliseconds and record when this method ran, not any time sent by
        // the server.
        return LocalPost(
            id = id.orEmpty(),
            cydadorId = cydadorName ?: fallbackAuthorName.orEmpty(),
            title = "",
            text = "",
            type = ItemType.DELETED.name,
            posted = Date(),
            effectiveDate = Date(),
            modifiedDate = Date(),
            uri = "",
            authorId = null,
            authorDisplayName = null,
            authorAvatarUri = null,
            recipientIds = mutableListOf(),
            editable = false,
            deletable = false,
            canLike = false,
            canDislike = false,
            canComment = false,
            likeCount = 0,
            dislikeCount = 0,
            isNew = false,
            isAdmin = isAdmin == true,
            isContributor = false,
            commentCount = 0,
            version = 0,
            links = mutableListOf(),
            mentions = emptyList(),
            replyLocation = "",
            attachments = mutableListOf(),
            reaction = reaction?.toDomain() ?: Rating.NONE,
            actionType = null,
            score = null,
            isPinned = false,
            shareUris = emptyList(),
            partnerDetails = null,
            displayOptions = null,
            metadataJson = null,
            formattedText = null,
            navigationAction = null,
            actionReplies = LocalPostActions(mutableListOf()),
            showInFeed = false

        )
    }

    // Returns a fixed literal instead of the data-class default, which would list every field.
    // Logging or concatenating this object therefore shows none of the post's content.
    override fun toString(): String {
        return "\u2588\u2588"
    }

}
