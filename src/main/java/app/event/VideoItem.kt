/*
 * Describes one video item as read-only data and converts it into an Event through toEvent. The
 * conversion fills the first four Event parameters by position and the rest by name, so what each
 * value means on the Event side follows the Event parameter it lands in, not the VideoItem field
 * name. The caller-supplied memberRole, group and record become the Event's memberRole, billing
 * and approval; every other value passed comes from this item's own fields.
 */
package app.event

import app.action.ButtonAction
import app.formula.PriceRule
import app.membership2.Group2
import app.membership2.Role
import app.model12.Transaction
import app.model4.Subscription
import app.model9.ClassRecord
import content.Element
import content.ReplySummary
import forms.Record
import java.util.Date

/**
 * Fields often go to Event parameters with different names: for example, isLive becomes
 * guestsAllowed, createdAt becomes startDate and viewCount becomes capacity, so renaming or
 * retyping a field here means checking its line in toEvent. Four nullable collections (keywords,
 * tagIds, captions, regions) reach the Event as empty collections when null, and a null rating
 * becomes Rating.NONE; every other nullable field is passed through unchanged, null included. An
 * item with rating null and keywords null yields privacy NONE and empty categories.
 */
data class VideoItem(
    val title: String?,
    val subtitle: String?,
    val description: String?,
    val status: ItemType?,
    val createdAt: Date?,
    val updatedAt: Date?,
    val publishedAt: Date?,
    val thumbnailUrl: String?,
    val bannerUrl: String?,
    val videoUrl: String?,
    val playbackId: String?,
    val tags: List<String>?,
    val roles: Set<Role>?,
    val isLive: Boolean,
    val isPremiere: Boolean,
    val pinned: Boolean,
    val viewCount: Int,
    val hidden: Boolean,
    val likeCount: Int,
    val archived: Boolean,
    val dislikeCount: Int,
    val rank: Int,
    val chapters: List<MediaItem>?,
    val subscriptionTier: Subscription.Summary?,
    val priceRuleType: PriceRule.DetailedRule?,
    val channelSection: Element?,
    val attachments: ClassRecord?,
    val transaction: app.model5.AttachmentBundle?,
    val replySummary: ReplySummary?,
    val classRecords: List<Transaction>?,
    val playlist: TicketStatus?,
    val keywords: List<String>?,
    val tagIds: Set<String>?,
    val ageRestricted: Boolean,
    val monetized: Boolean,
    val captionsAvailable: Boolean,
    val defaultLanguage: String?,
    val captions: List<MediaFile>?,
    val rating: Rating?,
    val linkedProductSection: ActionType?,
    val playbackFlags: PlaybackFlags?,
    val membersOnly: Boolean,
    val preferenceSection: RoleAssignment?,
    val channelName: String?,
    val channelHandle: String?,
    val regions: List<String>?,
    val regionPolicySection: PartnerDetails?,
    val featureSection: FeatureFlags?,
    val subscriptionTierId: String?,
    val linkedTileSection: List<Contact>?,
    val actionWeight: ButtonAction?,
    val sourceId: String?,
    val language: String?,
    val enabled: Boolean
) {
    // Builds an Event from this item; Event fields not passed here keep their defaults.
    fun toEvent(memberRole: Event.MemberRole?, group: Group2?, record: Record?): Event =
        Event(
            title,
            subtitle,
            description,
            status,
            guestsAllowed = isLive,
            waitlisted = isPremiere,
            pinned = pinned,
            tags = tags,
            slots = chapters,
            reminder = subscriptionTier,
            photo = channelSection,
            schedule = priceRuleType,
            owner = attachments,
            group = playlist,
            venue = replySummary,
            payments = classRecords,
            startDate = createdAt,
            endDate = updatedAt,
            url = thumbnailUrl,
            contactEmail = bannerUrl,
            locked = ageRestricted,
            recurring = monetized,
            capacity = viewCount,
            minimumAttendees = likeCount,
            archived = archived,
            hidden = hidden,
            featured = captionsAvailable,
            priority = dislikeCount,
            sortOrder = rank,
            categories = keywords.orEmpty(),
            flags = tagIds.orEmpty(),
            timezone = defaultLanguage,
            sessions = captions.orEmpty(),
            privacy = rating ?: Rating.NONE,
            actionType = linkedProductSection,
            memberRole = memberRole,
            billing = group,
            approval = record,
            keywords = regions.orEmpty(),
            metadata = regionPolicySection,
            statusInfo = featureSection,
            imageUrl = subscriptionTierId,
            reviews = linkedTileSection,
            feedback = actionWeight,
            createdBy = sourceId,
            updatedBy = language,
            deleted = enabled
        )

    // Returns the same constant for every instance, so logging a VideoItem shows no field values;
    // the generated equals, hashCode and copy still use every constructor field.
    override fun toString(): String = "\u2588\u2588"
}
