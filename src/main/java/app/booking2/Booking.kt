package app.booking2

import android.os.Parcel
import android.os.Parcelable
import app.cards.draft.CardDraft
import app.event.ItemType
import app.model3.Choice
import app.model8.Selection
import java.util.Date

/**
 * A post as the post lists, details and actions hold it: its id and kind, the cydador it was
 * posted in, its dates, author and flags, and the payment request or offer it carries. Passed
 * between screens as a Parcelable ("POST_MODEL").
 */
class Booking(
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
    val hotelId: String? = null,
    val customerId: String? = null,
    val ownerId: String? = null,
    val language: String? = null,
    val version: Int? = null,
    val revision: Int? = null,
    val tags: Set<String> = emptySet(),
    val isPublic: Boolean = true,
    val isFlagged: Boolean = false,
    val smoking: Boolean = false,
    val upgraded: Boolean = false,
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
    val surcharges: List<Choice>? = null
) : Parcelable {

    /** An offer post: something for sale. */
    fun isSale() = cabinClass == ItemType.OFFER

    fun isEvent() = cabinClass == ItemType.EVENT

    override fun describeContents() = 0

    /**
     * Every constructor value in declaration order; CREATOR reads them back in the same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        for (v in listOf(id, origin, group, title, cabinClass, checkIn, checkOut, infants, hotelId,
                customerId, ownerId, language, version, revision, tags.toCollection(LinkedHashSet()),
                isPublic, isFlagged, smoking, upgraded, accessible, needsSync, price, details,
                cancellationPolicy, guests, extras, checkoutNote, checkoutTerms, surcharges)) {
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
                next(), next(), next(), next(), next(), next())
        }

        override fun newArray(size: Int) = arrayOfNulls<Booking>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Booking> = BookingCreator()
    }
}
