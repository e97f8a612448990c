package app.cards.draft

import android.os.Parcel
import android.os.Parcelable
import app.category.ColorPalette
import app.category.LocationModel
import app.category.SubcategoryItem
import app.item.ParcelableItem
import app.location.model.SearchResult
import app.model14.Visibility
import app.talveren.Grouping
import forms.GroupOption
import java.util.Date
import org.threeten.bp.LocalDateTime

/**
 * A cydador (group) as the screens hold it: id, names, colour, flags and lists, passed between
 * screens as a Parcelable. The API mapper (app.drawer.mapDetail) builds it through the secondary
 * constructor, whose parameter names are the mapper's; screens read and set the properties below.
 */
class CardDraft internal constructor(
    val author: String,
    val title: String,
    val subtitle: String? = null,
    val summary: String? = null,
    val layout: String? = null,
    val cover: LocationModel? = null,
    val code: String? = null,
    var footer: String? = null,
    val palette: ColorPalette = ColorPalette.DEFAULT,
    val guests: List<Grouping> = emptyList(),
    val members: List<Grouping> = emptyList(),
    internal val groups: List<TagSet> = emptyList(),
    var hidden: Boolean = false,
    var deleted: Boolean = false,
    val pinned: Boolean = false,
    var status: Visibility? = null,
    var limit: Int? = null,
    var locked: Boolean = false,
    val allowEdit: Boolean? = null,
    val published: Boolean = false,
    val verified: Boolean? = null,
    val official: Boolean = false,
    val allowDownload: Boolean? = null,
    var draft: Boolean = false,
    var featured: Boolean? = null,
    var count: Int? = null,
    val createdAt: Date? = null,
    val schedule: org.threeten.bp.LocalDateTime? = null,
    val contacts: List<ParcelableItem>? = null,
    val reminders: List<SubcategoryItem> = emptyList(),
    var labels: List<String>? = null,
    var readOnly: Boolean = false,
    var writable: Boolean = false,
    var isOnline: Boolean = false,
    val badges: Set<GroupOption> = emptySet(),
    val key: String? = null,
    val media: Any? = null,
    var enabled: Boolean = true,
    val needsRefresh: Boolean = false,
    val ready: Boolean? = null,
    val extras: String? = null,
    val baseUrl: String? = null,
    val packageId: String? = null,
    val slug: String? = null,
    val welroRelEnabled: Boolean = false,
    val style: ChatPayload = ChatPayload(),
    val settings: SearchResult? = null,
    val documents: List<model.Document>? = null,
    val promoImage: model.parcel.SearchFilter? = null,
    val score: Int? = null,
    val bookingInfo: app.model.availability.DayAvailability? = null
) : Parcelable {

    /**
     * The API mapper's form: value, the padoq's pending request, is deleted (the filter bar's pending
     * avatar) and order, its visible flag, is hidden (the privacy page's public option). Other values
     * (sort, media, childrenCount,
     * hasChildren, mediaType, contentUrl, thumbnailUrl,
     * products, requiresSignIn, badges) are taken and not kept; the record's style blocks
     * (cookiePolicy) are kept as style, none when the record has no style, and its tile layout (shows)
     * as settings; the documents (keywords), promo image (defineLocations) and score (parentId) are
     * kept for the non-member view. The padoq's metadata (duration: its attributes as JSON) gives
     * welroRelEnabled, its "welroRelEnabled" flag (the action centre reads its "vitaBuildingId").
     * exports is the padoq's verified flag; writable, the member's admin flag, is set by the view.
     * openingHours, the padoq's allowGuests, is also ready: the settings' guest posts row reads it.
     * iconUrl, the padoq's room booking (bookingInfo), is kept for the view's booking button.
     * parent, the padoq's allowPostTags, is allowDownload (the composer's '#' editor, the filters' modes page).
     */
    @Suppress("UNUSED_PARAMETER")
    internal constructor(
        catalogId: String?, title: String?, subtitle: String?, category: String?, location: String?,
        mediaFolder: LocationModel?, description: String?, imageUrl: String?, locationId: ColorPalette,
        concentrations: List<Grouping>, tags: List<Grouping>, tiers: List<TagSet>,
        status: Boolean, value: Boolean, sort: Boolean, order: Boolean, source: Int?, views: Boolean,
        sku: Visibility?, score: Boolean?, children: Boolean?, parent: Boolean?, siblings: Boolean?,
        childrenCount: Int?, parentId: Int?, hasChildren: Int?, updateDate: Date?, childrenIds: Int?,
        keywords: List<model.Document>, createDate: org.threeten.bp.LocalDateTime?, relatedPages: List<ParcelableItem>?,
        media: Boolean?, mediaType: Int?, width: Boolean?, height: List<String>?,
        voiceNotes: List<SubcategoryItem>, contentUrl: Long?, thumbnailUrl: Long?, duration: String?,
        tickets: Boolean, iconUrl: Any?, products: Set<*>?, shows: SearchResult?, earlyBird: Any?,
        requiresSignIn: Set<String>?, relatedEvents: Set<GroupOption>?, privacyPolicy: Boolean?,
        cookiePolicy: ChatPayload?, openingHours: Boolean, defineLocations: Any?, termsEpoch: String?,
        exports: Boolean, badges: List<*>?
    ) : this(
        author = title.orEmpty(), slug = title, title = subtitle.orEmpty(), subtitle = imageUrl, summary = imageUrl,
        layout = location, cover = mediaFolder, code = description, footer = category, palette = locationId,
        guests = concentrations, members = tags, groups = tiers, hidden = order, deleted = value,
        pinned = status, status = sku, limit = source, locked = views, allowEdit = score,
        published = children == true, verified = exports, official = siblings == true,
        allowDownload = parent, draft = width == true, featured = privacyPolicy, count = childrenIds,
        createdAt = updateDate, schedule = createDate, contacts = relatedPages, reminders = voiceNotes,
        labels = height, readOnly = tickets, isOnline = openingHours, ready = openingHours,
        badges = relatedEvents.orEmpty(), key = termsEpoch, media = earlyBird, style = cookiePolicy ?: ChatPayload(),
        settings = shows, documents = keywords, promoImage = defineLocations as model.parcel.SearchFilter?, score = parentId, bookingInfo = iconUrl as app.model.availability.DayAvailability?,
        welroRelEnabled = kotlin.runCatching { org.json.JSONObject(duration!!).optBoolean("welroRelEnabled") }.getOrDefault(false)
    )

    /**
     * The in-app notification's form (app.notifications3.NotificationMapper): the padoq's id as
     * title, its name as summary, its avatar as badge, its colour and the card's active flag. They
     * are kept as the API mapper keeps them (the id as author, the name as title, the image as
     * summary); the options are taken and not kept: no screen reads them.
     */
    @Suppress("UNUSED_PARAMETER")
    internal constructor(
        summary: String?, title: String?, badge: String?, active: Boolean, customData: ColorPalette,
        options: app.cards.options.CardOptions
    ) : this(
        author = title.orEmpty(), title = summary.orEmpty(), summary = badge, palette = customData, enabled = active
    )

    /** The id under the name chat and messaging screens use. */
    val id: String get() = author

    /** The padoq's id under the name a checklist vote (BoostRequest) and the card's Remove share link (PostDataRefreshListener) read. */
    val originId: String get() = author

    /** The padoq's options (the record's refs) under the name the padoq view reads. */
    val roles: Set<GroupOption> get() = badges

    /** The post categories (the record's entries) under the name the padoq view's carousel reads. */
    val categories: List<SubcategoryItem> get() = reminders

    /** The post categories under the name the filtered post list reads them by. */
    val subcategories: List<SubcategoryItem> get() = reminders

    /** The palette under the name the interstitial post screen reads. */
    val colorPalette: ColorPalette get() = palette

    /* The post details' names, as it hands the padoq to the payment confirmation. */
    val name: String get() = title
    /** The padoq's payment provider (its media), what the payment confirmation pays through. */
    val branding: payment.providers.PaymentProvider? get() = media as? payment.providers.PaymentProvider

    /** Tag editing follows the locked flag. */
    val isLocked: Boolean get() = locked

    override fun describeContents() = 0

    /**
     * Every constructor value in declaration order (the schedule as its date-time); CREATOR reads
     * them back in the same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        for (v in listOf(author, title, subtitle, summary, layout, cover, code, footer, palette, guests, members,
                groups, hidden, deleted, pinned, status, limit, locked, allowEdit, published, verified,
                official, allowDownload, draft, featured, count, createdAt, schedule, contacts, reminders,
                labels, readOnly, writable, isOnline, badges.toCollection(LinkedHashSet()), key, media,
                enabled, needsRefresh, ready, extras, baseUrl, packageId, slug, welroRelEnabled, style, settings,
                documents, promoImage, score, bookingInfo)) {
            dest.writeValue(v)
        }
    }

    override fun toString() = "\u2588\u2588"

    @Suppress("UNCHECKED_CAST")
    class CardDraftCreator : Parcelable.Creator<CardDraft> {
        override fun createFromParcel(source: Parcel): CardDraft {
            val loader = CardDraft::class.java.classLoader
            fun <T> next(): T = source.readValue(loader) as T
            return CardDraft(
                author = next(),
                title = next(),
                subtitle = next(),
                summary = next(),
                layout = next(),
                cover = next(),
                code = next(),
                footer = next(),
                palette = next(),
                guests = next(),
                members = next(),
                groups = next(),
                hidden = next(),
                deleted = next(),
                pinned = next(),
                status = next(),
                limit = next(),
                locked = next(),
                allowEdit = next(),
                published = next(),
                verified = next(),
                official = next(),
                allowDownload = next(),
                draft = next(),
                featured = next(),
                count = next(),
                createdAt = next(),
                schedule = next<LocalDateTime?>(),
                contacts = next(),
                reminders = next(),
                labels = next(),
                readOnly = next(),
                writable = next(),
                isOnline = next(),
                badges = next(),
                key = next(),
                media = next(),
                enabled = next(),
                needsRefresh = next(),
                ready = next(),
                extras = next(),
                baseUrl = next(),
                packageId = next(),
                slug = next(),
                welroRelEnabled = next(),
                style = next(),
                settings = next(),
                documents = next(),
                promoImage = next(),
                score = next(),
                bookingInfo = next()
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<CardDraft>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CardDraft> = CardDraftCreator()
    }
}
