package forms

import app.event.ItemType
import app.event.MediaFile
import app.event.MediaItem
import app.model14.Measure
import app.model14.Submission
import app.model14.Visibility
import app.questionnaire.question.Question
import app.schedule.ScheduleRule
import app.ui3.Swatch
import java.util.Date
import ok.Layout
import payment.providers.PaymentProvider

/**
 * Record under the cydador names the stored model (LocalCydador.mapToDomain)
 * builds them with; each argument lands in the Record field that holds it.
 */
fun Record(
    uri: String, name: String, id: String, type: String, visible: Boolean, palette: Swatch,
    description: String?, interests: List<String>, categories: List<String>, subcategories: List<Selection>,
    location: Measure?, avatarUrl: String?, sponsored: Boolean, pending: Boolean, hasNewUpdates: Boolean,
    privacyLevel: Visibility?, allowAttachments: Boolean?, allowExternalLinks: Boolean?, allowPostTags: Boolean?,
    personaProfilesPublic: Boolean?, allowPayments: Boolean?, imageLimit: Int?, adminImageLimit: Int?,
    attachmentLimit: Int?, minimumAge: Int?, documents: List<Submission>, forceRequiredInfoUpdate: Date?,
    requiredInfo: List<Question>, maxRecipients: Int?, hideMemberLists: Boolean?, qrEnabled: Boolean?,
    permittedTags: List<String>, permittedRichTags: List<RecordTag>, maxAttachmentSize: Long?,
    maxVideoAttachmentSize: Long?, memberCount: Int?, attributes: String?, official: Boolean,
    bookingInfo: ScheduleRule?, lastContentUpdate: Date?, tileMenu: Layout, permittedPrivileges: Set<String>?,
    displayOptions: Set<GroupOption>, autoAlias: Boolean?, paymentProviderConfig: PaymentProvider?,
    permittedPostTypes: Set<ItemType>, settings: SettingsBundle, allowGuests: Boolean, promoImage: MediaItem?,
    clientAttributes: String, isVerified: Boolean, badges: List<MediaFile>,
): Record = Record(
    title = name, subtitle = name, summary = id, description = description, owner = palette, note = clientAttributes,
    labels = interests, aliases = categories, links = subcategories, source = location, location = avatarUrl,
    pinned = sponsored, hidden = pending, archived = hasNewUpdates, starred = visible, priority = minimumAge,
    status = privacyLevel, approved = allowAttachments, published = allowExternalLinks, verified = allowPostTags,
    reviewed = allowPayments, rank = imageLimit, score = adminImageLimit, weight = attachmentLimit,
    count = memberCount, enabled = personaProfilesPublic, members = documents, createdAt = forceRequiredInfoUpdate,
    attachments = requiredInfo, flagged = hideMemberLists, revision = maxRecipients, draft = qrEnabled,
    keywords = permittedTags, entries = permittedRichTags, sizeBytes = maxAttachmentSize,
    durationMs = maxVideoAttachmentSize, mimeType = attributes, readOnly = official, meta = bookingInfo,
    ids = permittedPostTypes, updatedAt = lastContentUpdate, layout = tileMenu, geo = paymentProviderConfig,
    groups = permittedPrivileges, refs = displayOptions, featured = autoAlias, style = settings,
    sticky = allowGuests, media = promoImage, key = uri, exported = isVerified, badges = badges,
)
