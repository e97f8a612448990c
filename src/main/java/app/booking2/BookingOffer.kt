package app.booking2

import android.os.Parcel
import android.os.Parcelable
import app.item.ParcelableItem
import app.model6.ParcelWriter
import app.parcel.ListParcelWriter
import java.util.Currency
import java.util.Date

data class BookingOffer(
    val reference: String?,
    val title: String?,
    val isActive: Boolean,
    val isPublic: Boolean,
    val startDate: Date?,
    val endDate: Date?,
    val capacity: Int?,
    val notes: String?,
    val isRefundable: Boolean,
    val isTransferable: Boolean,
    val quantity: Int,
    val items: List<ParcelableItem>?,
    val currency: Currency?,
    val price: Double,
    val sections: SectionList?,
    val discount: Int?,
    val isSelected: Boolean
) : Parcelable {
    /**
     * A zero or negative price counts as unpriced.
     */
    val isPriced: Boolean
        get() = price > 0

    /** No longer taking answers: Mappers.toOrder passes the event's closed status in the isActive place. */
    val isClosed: Boolean get() = isActive

    /** The items (fields) a member fills in when answering. */
    val tags: List<ParcelableItem>? get() = items

    /** The items a member picks from, as the sale's products. */
    val attachments: List<ParcelableItem>? get() = items

    /** A priced offer is answered by paying. */
    val forcePurchase: Boolean get() = isPriced

    /** A paid event: answering it takes a payment (a priced offer). */
    fun isPaid() = isPriced

    /** Called off: Mappers.toOrder passes the event's cancelled status in the isSelected place. */
    val isCancelled: Boolean get() = isSelected

    /** Not open to everyone: the organiser approves each answer. */
    fun isApprovalRequired() = !isPublic

    /* The post details' names, as it hands an event's places to the payment confirmation. */
    val requiresApproval: Boolean get() = isApprovalRequired()
    /** Where the event takes place: its notes. */
    val location: String? get() = notes
    /** An event with a start and no end runs all day. */
    val isAllDay: Boolean get() = startDate != null && endDate == null

    /** The member holds the offer (it is selected for her). */
    fun isPending() = isSelected

    /** The places taken so far (what hasAvailability takes off the capacity). */
    val soldCount: Int? get() = discount

    /** The most one answer may take; 0 when unlimited. */
    val maxPerOrder: Int get() = quantity

    /** The most one answer may take, null when unlimited. */
    val maxQuantity: Int? get() = quantity.takeIf { it != 0 }

    /**
     * Capacity minus discount must stay positive, with a null discount counting as zero. For
     * example, capacity 10 and discount 3 leave 7, which is available. Capacity 3 and discount 3
     * leave 0, which is not.
     */
    fun hasAvailability(): Boolean {
        // Without a capacity there is no limit.
        val fill = capacity?.let { it - (discount ?: 0) } ?: return true
        return fill > 0
    }

    /**
     * The write order must match createFromParcel exactly, because adding or reordering a field
     * shifts every later read. Booleans are written as ints: 1 for true, 0 for false.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(reference)
        dest.writeString(title)
        dest.writeInt(if (isActive) 1 else 0)
        dest.writeInt(if (isPublic) 1 else 0)
        dest.writeSerializable(startDate)
        dest.writeSerializable(endDate)
        // A nullable Int is written as a lone 0 when null. Otherwise the reader expects a nonzero
        // flag followed by the value.
        if (capacity != null) {
            ParcelWriter.writePair(dest, 1, capacity)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(notes)
        dest.writeInt(if (isRefundable) 1 else 0)
        dest.writeInt(if (isTransferable) 1 else 0)
        dest.writeInt(quantity)
        // A non-null list is a nonzero flag, then the size, then each item, so a null list comes
        // back as null.
        if (items != null) {
            ListParcelWriter.writeList(dest, 1, items)
                .forEach { dest.writeParcelable(it, flags) }
        } else {
            dest.writeInt(0)
        }
        dest.writeSerializable(currency)
        dest.writeDouble(price)
        // The flag precedes SectionList's own layout, which is read directly through its CREATOR
        // with no class name.
        if (sections != null) {
            dest.writeInt(1)
            sections.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        if (discount != null) {
            ParcelWriter.writePair(dest, 1, discount)
        } else {
            dest.writeInt(0)
        }
        dest.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BookingOffer> = BookingOfferCreator()
    }

    class BookingOfferCreator : Parcelable.Creator<BookingOffer> {
        /**
         * Each read here pairs one-to-one with a write in writeToParcel.
         */
        override fun createFromParcel(source: Parcel): BookingOffer {
            val reference = source.readString()
            val title = source.readString()
            val isActive = source.readInt() != 0
            val isPublic = source.readInt() != 0
            val startDate = source.readSerializable() as Date?
            val endDate = source.readSerializable() as Date?
            val capacity = if (source.readInt() != 0) source.readInt() else null
            val notes = source.readString()
            val isRefundable = source.readInt() != 0
            val isTransferable = source.readInt() != 0
            val quantity = source.readInt()
            val items =
                if (source.readInt() != 0) {
                    val size = source.readInt()
                    val list = ArrayList<ParcelableItem>(size)
                    repeat(size) {
                        list.add(source.readParcelable(BookingOffer::class.java.classLoader))
                    }
                    list
                } else {
                    null
                }
            val currency = source.readSerializable() as Currency?
            val price = source.readDouble()
            val sections =
                if (source.readInt() != 0) {
                    SectionList.CREATOR.createFromParcel(source)
                } else {
                    null
                }
            val discount = if (source.readInt() != 0) source.readInt() else null
            val isSelected = source.readInt() != 0
            return BookingOffer(
                reference,
                title,
                isActive,
                isPublic,
                startDate,
                endDate,
                capacity,
                notes,
                isRefundable,
                isTransferable,
                quantity,
                items,
                currency,
                price,
                sections,
                discount,
                isSelected
            )
        }

        override fun newArray(size: Int): Array<BookingOffer?> = arrayOfNulls(size)
    }

    override fun toString() : String = "\u2588\u2588"
}
