package app.booking2

import app.membership2.Role
import android.os.Parcel
import android.os.Parcelable
import app.cards.draft.CardDraft
import app.event.ItemType
import app.model3.Choice
import app.payment2.LineItem
import app.model8.Selection
import java.util.Date
import app.downloads.StoredItem
import app.downloads.StringPair
import app.event.TextPair
import app.model12.Transaction
import app.model13.ChoiceResult
import app.model3.TwoPartRecord
import model.parcel.SearchFilter
import productsummary.ProductSummaryParcel

/**
 * A post as the post lists, details and actions hold it: its id and kind, the cydador it was
 * posted in, its dates, author and flags, and the payment request or offer it carries. Passed
 * between screens as a Parcelable ("POST_MODEL").
 */
open class Booking(
    val id: String,
    val origin: CardDraft,
    val group: CardDraft = origin,
    val title: String? = null,
    val cabinClass: ItemType? = null,
    /** When posted. */
    val checkIn: Date? = null,
    /** When it takes effect in the feed. */
    val checkOut: Date? = null,
    /** When last changed. */
    val infants: Date? = null,
    /** Its title, as the payment request screen heads it. */
    val hotelId: String? = null,
    /** Its text. */
    val customerId: String? = null,
    val ownerId: String? = null,
    /** Its address (uri), which loads it and which the post screens are opened with. */
    val language: String? = null,
    val version: Int? = null,
    val revision: Int? = null,
    val tags: MutableSet<String> = mutableSetOf(),
    val isPublic: Boolean = true,
    val isFlagged: Boolean = false,
    val smoking: Boolean = false,
    val upgraded: Boolean = false,
    /** Open for comments (the post's canComment), as the comment input reads it. */
    val accessible: Boolean = false,
    var needsSync: Boolean = false,
    val price: PaymentRequest? = null,
    val details: BookingOffer? = null,
    val cancellationPolicy: Selection? = null,
    val guests: List<Parcelable>? = null,
    val extras: List<Parcelable>? = null,
    val checkoutNote: String? = null,
    val checkoutTerms: String? = null,
    /** The members' replies to the post: paid, declined and pending. */
    val surcharges: List<Choice>? = null,
    /** The post's share links; empty until a short link is made for it. */
    val ancillaries: List<String> = emptyList(),
    /** The members the text mentions, which the text links. */
    val tickets: List<StringPair>? = null,
    /** The link the post carries (its navigation action): note is the address it opens. */
    val fareRules: ChoiceResult? = null,
    /** Shown in the lists (the post's showInFeed); a post that is not stays visible to its author. */
    val active: Boolean = true,
    /** Who the post is for (its audience roles); a guest sees the posts for Role.GUEST. */
    val services: Set<Role>? = null,
    /** Its author: firstName the author's persona id, lastName the shown name, isVerified whether the user wrote it. */
    val rooms: AccountRecord? = null,
    /** The action the post asks its members to answer (its type, and its accept and reject responses); gone once answered. */
    val action: TwoPartRecord? = null
) : Parcelable {

    /** An offer post: something for sale. */
    fun isSale() = cabinClass == ItemType.OFFER

    fun isEvent() = cabinClass == ItemType.EVENT

    /** Open for comments (accessible), as the post details' comment input reads it. */
    val commentsEnabled: Boolean get() = accessible

    /** Its author's persona id, as the lists compare it with the member's persona. */
    val confirmationCode: String? get() = ownerId

    /** The cydador the post was posted in. */
    val cydador: CardDraft get() = origin

    /** The cydador the post was posted in, as the form reply screen opens a persona in it. */
    val viewer: CardDraft get() = origin

    /** Its share links, as the card's Remove share link (PostDataRefreshListener) removes the first. */
    val optionIds: List<String> get() = ancillaries

    /** Its version, as its replies are fetched by it (0 when unknown). */
    val rating: Int get() = version ?: 0

    /** A post shown in another cydador than the one it was posted in has that one as partner. */
    fun hasPartner() = group.id != origin.id

    /** The action, as voteOnPost/checkAction test it for null and a reply reads its type and accept response. */
    val route get() = BookingActions.of(this)

    /** The action, as a survey's answer (PollVoteSubmitter) reads its type (id) and accept response (type). */
    val poll get() = BookingActions.of(this)

    /** Its address, as the post screens are opened with it (the path of a post destination). */
    val reference: String? get() = language

    /** The extra data the back end attaches to the post as a JSON object (a reported issue's caseId). */
    val metadata: String? get() = checkoutTerms

    /** Whom the post opens for: everyone when public, else only when it is marked accessible. */
    val accessInfo: AccessInfo? get() = if (isPublic) null else AccessInfo(accessible)

    class AccessInfo(val isAccessible: Boolean)

    /** The filters (hashtags, links, categories) the post is tagged with. */
    val segments: List<SearchFilter>? get() = guests?.filterIsInstance<SearchFilter>()

    /** The items of a reported issue post: its attachments other than filters. */
    val issueItems: List<Parcelable>? get() = extras

    /** The file the post carries, if any. */
    val paymentMethod: StoredItem? get() = extras?.filterIsInstance<StoredItem>()?.firstOrNull()

    /** The video the post carries, if any; the lists play it when it comes into view. */
    val image: ProductSummaryParcel? get() = extras?.filterIsInstance<ProductSummaryParcel>()?.firstOrNull()

    /**
     * A member's answer to the post's action, a reply to the post in its padoq at its version: [captured] is true
     * when she accepts (the action's accept response) and false when she declines (its reject response), [memberId]
     * is who answers (the back end knows her from her token). The reply is sent as a member, not as an admin.
     */
    fun buildSummary(captured: Boolean, note: String?, method: TextPair?, memberId: String?): Transaction.Purchase =
        Transaction.Purchase.WalletPurchase(origin.id, id, version ?: 0, false, note ?: route?.title,
            method ?: (if (captured) route?.start else route?.end)?.toModel(), accessible)

    /** The offer of a sale post, as the post details' checkout reads it; null for other posts. */
    val saleDetails: BookingOffer? get() = if (isSale()) details else null

    /** The offer (its places) of an event post, as the post details' checkout reads it. */
    val eventDetails: BookingOffer? get() = if (isEvent()) details else null

    /** The members who answered the post. */
    val participants: List<Choice>? get() = surcharges

    /** Whether the post carries an offer to answer. */
    fun hasDetails() = details != null

    /** A post shown in a partner cydador: answered there, not through the post. */
    fun isPartnerOnly() = hasPartner()

    /** The payment request the post carries, as the checkout prices it. */
    val pricing: PaymentRequest? get() = price

    /** Whether the post is a payment request. */
    val request: Boolean get() = price != null

    /** A member's answer to the post, as the checkout submits it; the answer carries no quantity or items. */
    fun toRequest(captured: Boolean, quantity: Int?, items: List<LineItem>?, memberId: String?) =
        buildSummary(captured, null, null, memberId)

    /* The post details screen's names: the padoq (club), the offer and the payment request the post carries. */
    /** Still open (its offer or event, if any, not closed): the comments screen then shows its input. */
    val isNotComplete: Boolean get() = details?.isClosed != true

    val club: CardDraft get() = origin
    /** Whom a payment for the post goes to: its author (account: persona id and shown name). */
    val payee: Payee get() = Payee(app.model3.TextPair(ownerId, rooms?.lastName), rooms?.lastName)

    class Payee(val account: app.model3.TextPair?, val name: String?)
    val offer: BookingOffer? get() = details
    val paymentRequest: PaymentRequest? get() = price
    fun isPaymentRequest() = request
    /** A payment request (a post with a price), as the payment request details read it. */
    fun isPartnerBooking() = isPaymentRequest()

    /** An answer on the partner's side, with no member. */
    fun toSummary(captured: Boolean, items: List<LineItem>?) = buildSummary(captured, null, null, null)

    override fun describeContents() = 0

    /**
     * Every constructor value in declaration order; CREATOR reads them back in the same order.
     * Of the replies, only those that can be parcelled (paid replies) travel: value and pending
     * replies are not Parcelable, and a screen that needs them loads the post again.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        for (v in listOf(id, origin, group, title, cabinClass, checkIn, checkOut, infants, hotelId,
                customerId, ownerId, language, version, revision, tags.toCollection(LinkedHashSet()),
                isPublic, isFlagged, smoking, upgraded, accessible, needsSync, price, details,
                cancellationPolicy, guests, extras, checkoutNote, checkoutTerms, surcharges?.filterIsInstance<Parcelable>(),
                ancillaries, tickets, fareRules, active, services?.toCollection(LinkedHashSet()), rooms, action)) {
            dest.writeValue(v)
        }
    }

    override fun toString() = "\u2588\u2588"

    @Suppress("UNCHECKED_CAST")
    class BookingCreator : Parcelable.Creator<Booking> {
        override fun createFromParcel(source: Parcel): Booking {
            val loader = Booking::class.java.classLoader
            fun <T> next(): T = source.readValue(loader) as T
            return Booking(next(), next(), next(), next(), next(), next(), next(), next(), next(),
                next(), next(), next(), next(), next(), next(),
                next(), next(), next(), next(), next(), next(), next(), next(),
                next(), next(), next(), next(), next(), next(), next(), next(), next(), next(), next(), next(), next())
        }

        override fun newArray(size: Int) = arrayOfNulls<Booking>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Booking> = BookingCreator()
    }
}
