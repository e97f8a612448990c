@file:JvmName("LocalPostKt")

package com.cydador.android.data.local.data.model.post

import app.drawer.parseStatus
import app.event.Event
import app.event.PartnerDetails
import app.formula.PriceRule
import app.membership2.Role
import com.cydador.android.data.api.responses.models.post.toDomain
import common.ApiMappers
import java.text.ParseException

/** The stored post as a domain post, with no tags and no recipient roles (they live in their own tables). */
@Throws(ParseException::class)
fun LocalPost.mapToDomain(): Event = mapToDomainWithAssociateData(emptySet(), null)

/**
 * The stored post as a domain post, read back field for field as ApiSyncPost.toLocalPost and
 * ApiPostDetails.toLocalPost store it and as ApiPostDetails.toPostDomain maps the wire post: type and
 * status are parsed here, and the structured content, action replies, summary and navigation action
 * kept as API objects are mapped now. Only the presence of partner details is carried.
 */
@Throws(ParseException::class)
fun LocalPost.mapToDomainWithAssociateData(tags: Set<String>, recipientRoles: Set<Role>?): Event {
    val itemType = ApiMappers.parseTypeOrUnknown(type)
    return Event(
        title = id,
        subtitle = title,
        notes = text,
        visibility = itemType,
        guestsAllowed = canLike,
        waitlisted = canDislike,
        pinned = canComment,
        tags = recipientIds,
        attendees = recipientRoles,
        slots = links,
        schedule = structuredContent?.toPaymentDomain(itemType) as? PriceRule.DetailedRule,
        photo = structuredContent?.toPollDomain(),
        reminder = structuredContent?.toEventDomain(itemType),
        owner = structuredContent?.toOfferDomain(itemType),
        group = status?.let { parseStatus(it) },
        venue = summary?.toDomain(),
        payments = actionReplies.actions?.mapNotNull { it.toDomain(itemType) },
        startDate = posted,
        endDate = effectiveDate,
        url = uri,
        contactEmail = authorId,
        contactPhone = authorDisplayName,
        website = authorAvatarUri,
        hidden = editable,
        locked = deletable,
        capacity = likeCount,
        minimumAttendees = dislikeCount,
        recurring = isNew,
        archived = isAdmin,
        featured = isContributor,
        priority = commentCount,
        sortOrder = version,
        categories = mentions,
        flags = tags,
        timezone = replyLocation,
        sessions = attachments,
        privacy = reaction,
        actionType = parseStatus(actionType),
        code = cydadorId,
        approvalRank = score,
        requiresApproval = isPinned,
        roleAssignment = action?.toDomain(),
        token = statusMessageKey,
        keywords = shareUris,
        metadata = partnerDetails?.let { PartnerDetails() },
        statusInfo = displayOptions,
        imageUrl = metadataJson,
        thumbnail = formattedText,
        reviews = structuredContent?.textSections?.toDomain(),
        feedback = navigationAction?.toDomain(),
        createdBy = externalId,
        updatedBy = subType,
        deleted = showInFeed,
    )
}
