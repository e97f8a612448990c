/*
 * Models a parcelable transaction whose shared fields are declared abstract and supplied by two
 * concrete forms. SimpleTransaction adds a mode and a list of line items. DetailedTransaction adds
 * a size, two flags, two dates, a revision and a note. Each form writes its fields to a Parcel in
 * a fixed order, and its CREATOR reads them back in that order, with each nullable list written as
 * a presence int followed by a count and the elements. The companion's Event and Request factories
 * build the detailed and simple forms by position and turn null revision and capacity into 0.
 */
package app.model6

import android.os.Parcel
import android.os.Parcelable
import app.formula.Complexity
import app.item.ParcelableItem
import app.model3.TextPair
import app.payment2.LineItem
import java.util.Currency
import java.util.Date

abstract class Transaction : Parcelable {
    /**
     * These properties are abstract, so each subclass stores them as its own constructor vals, and
     * callers can read them without knowing which form they hold.
     */
    abstract val id: String?
    abstract val label: String?
    abstract val code: String?
    abstract val count: Int
    /**
     * Both forms write the currency with writeSerializable and read it with readSerializable, so a
     * null currency stays null.
     */
    abstract val currency: Currency?
    abstract val address: TextPair?
    abstract val items: List<ParcelableItem>?
    abstract val amount: Double
    abstract val status: String?
    abstract val reference: String?

    class SimpleTransaction(
        override val id: String?,
        override val label: String?,
        override val code: String?,
        override val count: Int,
        override val currency: Currency?,
        override val address: TextPair?,
        override val items: List<ParcelableItem>? = null,
        override val amount: Double,
        override val status: String?,
        override val reference: String?,
        val mode: Complexity?,
        val extras: List<LineItem>? = null,
    ) : Transaction() {
        // Equality covers all twelve properties. amount is compared through compareTo rather than
        // ==, and the lists compare element by element through List equality.
        override fun equals(other: Any?): Boolean {
            return if (this === other) true
            else if (other is SimpleTransaction) {
                id == other.id &&
                        label == other.label &&
                        code == other.code &&
                        count == other.count &&
                        currency == other.currency &&
                        address == other.address &&
                        items == other.items &&
                        amount.compareTo(other.amount) == 0 &&
                        status == other.status &&
                        reference == other.reference &&
                        mode == other.mode &&
                        extras == other.extras
            } else false
        }

        override fun hashCode(): Int {
            // Fields fold in declaration order with multiplier 31, and null references count as 0.
            var result: Int
            result = id?.hashCode() ?: 0
            result = 31 * result + (label?.hashCode() ?: 0)
            result = 31 * result + (code?.hashCode() ?: 0)
            result = 31 * result + count
            result = 31 * result + (currency?.hashCode() ?: 0)
            result = 31 * result + (address?.hashCode() ?: 0)
            result = 31 * result + (items?.hashCode() ?: 0)
            // amount enters the hash through its 64-bit pattern, high half xor low half. For 1.0
            // the bits 0x3FF0000000000000 fold to 0x3FF00000 = 1072693248.
            var temp = java.lang.Double.doubleToLongBits(amount)
            result = 31 * result + (temp xor (temp ushr 32)).toInt()
            result = 31 * result + (status?.hashCode() ?: 0)
            result = 31 * result + (reference?.hashCode() ?: 0)
            result = 31 * result + (mode?.hashCode() ?: 0)
            result = 31 * result + (extras?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "\u2588\u2588"
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(label)
            parcel.writeString(code)
            parcel.writeInt(count)
            parcel.writeSerializable(currency)
            // address must be non-null here, and its key and value go out as two consecutive
            // strings.
            parcel.writeString(address!!.key)
            parcel.writeString(address.value)
            // Presence flag, then the element count.
            if (items != null) {
                // A null list writes only 0, while an empty list writes 1 then 0, so the reader
                // can restore null and empty as different values.
                parcel.writeInt(1)
                parcel.writeInt(items.size)
                for (item in items) {
                    // writeParcelable records each item's class along with its data, which lets
                    // readParcelable recreate the concrete ParcelableItem type.
                    parcel.writeParcelable(item, flags)
                }
            } else {
                parcel.writeInt(0)
            }
            parcel.writeDouble(amount)
            parcel.writeString(status)
            parcel.writeString(reference)
            // mode is stored by its enum name. A null mode throws here, and a name that no longer
            // exists makes valueOf fail on read.
            parcel.writeString(mode!!.name)
            if (extras != null) {
                parcel.writeInt(1)
                parcel.writeInt(extras.size)
                for (extra in extras) {
                    // Line items are written directly with no per-element class tag, so the reader
                    // must decode every one with LineItem.CREATOR.
                    extra.writeToParcel(parcel, 0)
                }
            } else {
                parcel.writeInt(0)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<SimpleTransaction> {
            override fun createFromParcel(parcel: Parcel): SimpleTransaction {
                // The reads must follow writeToParcel's order exactly, because one shifted read
                // misaligns every field after it.
                val id = parcel.readString()
                val label = parcel.readString()
                val code = parcel.readString()
                val count = parcel.readInt()
                // readSerializable returns a nullable Serializable, and the nullable cast keeps an
                // absent currency as null.
                val currency = parcel.readSerializable() as Currency?
                val address = TextPair.CREATOR.createFromParcel(parcel)
                // A presence int of 0 gives a null list; any other value means a count follows.
                val items = if (parcel.readInt() != 0) {
                    mutableListOf<ParcelableItem>().apply {
                        // i starts at the written count and counts down to 0, so a count of 3
                        // reads three items and a count of 0 yields an empty list.
                        var i = parcel.readInt()
                        while (i != 0) {
                            // The class loader lets readParcelable resolve the concrete item
                            // class, and a null entry fails the non-null cast.
                            this.add(parcel.readParcelable<ParcelableItem>(SimpleTransaction::class.java.classLoader) as ParcelableItem)
                            i -= 1
                        }
                    }
                } else {
                    null
                }
                val amount = parcel.readDouble()
                val status = parcel.readString()
                val reference = parcel.readString()
                // The string must be present and must name a Complexity constant exactly; a null
                // string or an unknown name throws.
                val type = Complexity.valueOf(parcel.readString()!!)
                val extras = if (parcel.readInt() != 0) {
                    mutableListOf<LineItem>().apply {
                        var i = parcel.readInt()
                        while (i != 0) {
                            this.add(LineItem.CREATOR.createFromParcel(parcel))
                            i -= 1
                        }
                    }
                } else {
                    null
                }
                // Arguments go by position, so the decoded type fills mode and the decoded lists
                // replace the constructor's null defaults.
                return SimpleTransaction(
                    id,
                    label,
                    code,
                    count,
                    currency,
                    address,
                    items,
                    amount,
                    status,
                    reference,
                    type,
                    extras,
                )
            }

            override fun newArray(size: Int): Array<SimpleTransaction?> {
                return arrayOfNulls(size)
            }
        }
    }

    class DetailedTransaction(
        override val id: String?,
        override val label: String?,
        override val code: String?,
        override val count: Int,
        override val currency: Currency?,
        override val address: TextPair?,
        override val items: List<ParcelableItem>?,
        override val amount: Double,
        override val status: String?,
        override val reference: String?,
        val size: Int,
        val active: Boolean,
        val createdAt: Date?,
        val revision: Int,
        val updatedAt: Date?,
        val verified: Boolean,
        val note: String?,
    ) : Transaction() {
        /**
         * Equality covers all seventeen properties, with amount compared through compareTo and the
         * dates through Date equality.
         */
        override fun equals(other: Any?): Boolean {
            return if (this === other) true
            else if (other is DetailedTransaction) {
                id == other.id &&
                        label == other.label &&
                        code == other.code &&
                        count == other.count &&
                        currency == other.currency &&
                        address == other.address &&
                        items == other.items &&
                        amount.compareTo(other.amount) == 0 &&
                        status == other.status &&
                        reference == other.reference &&
                        size == other.size &&
                        active == other.active &&
                        createdAt == other.createdAt &&
                        revision == other.revision &&
                        updatedAt == other.updatedAt &&
                        verified == other.verified &&
                        note == other.note
            } else false
        }

        override fun hashCode(): Int {
            var result: Int
            result = id?.hashCode() ?: 0
            result = 31 * result + (label?.hashCode() ?: 0)
            result = 31 * result + (code?.hashCode() ?: 0)
            result = 31 * result + count
            result = 31 * result + (currency?.hashCode() ?: 0)
            result = 31 * result + (address?.hashCode() ?: 0)
            result = 31 * result + (items?.hashCode() ?: 0)
            var temp: Long = java.lang.Double.doubleToLongBits(amount)
            result = 31 * result + (temp xor (temp ushr 32)).toInt()
            result = 31 * result + (status?.hashCode() ?: 0)
            result = 31 * result + (reference?.hashCode() ?: 0)
            // Ints are added as they are and booleans as 1 or 0, the same chain SimpleTransaction
            // uses, applied here to the detailed fields.
            result = 31 * result + size
            result = 31 * result + (if (active) 1 else 0)
            result = 31 * result + (createdAt?.hashCode() ?: 0)
            result = 31 * result + revision
            result = 31 * result + (updatedAt?.hashCode() ?: 0)
            result = 31 * result + (if (verified) 1 else 0)
            result = 31 * result + (note?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "\u2588\u2588"
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(label)
            parcel.writeString(code)
            parcel.writeInt(count)
            parcel.writeSerializable(currency)
            // address must be non-null. It is written with its own writeToParcel and read back
            // with TextPair.CREATOR.
            address!!.writeToParcel(parcel, 0)
            // Presence flag, then the element count.
            if (items != null) {
                parcel.writeInt(1)
                parcel.writeInt(items.size)
                for (item in items) {
                    parcel.writeParcelable(item, flags)
                }
            } else {
                parcel.writeInt(0)
            }
            parcel.writeDouble(amount)
            parcel.writeString(status)
            parcel.writeString(reference)
            parcel.writeInt(size)
            // Booleans go out as 1 or 0, and the reader treats any non-zero int as true.
            parcel.writeInt(if (active) 1 else 0)
            // The dates are written as Serializable, so a null createdAt or updatedAt comes back
            // as null.
            parcel.writeSerializable(createdAt)
            parcel.writeInt(revision)
            parcel.writeSerializable(updatedAt)
            parcel.writeInt(if (verified) 1 else 0)
            parcel.writeString(note)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<DetailedTransaction> {
            override fun createFromParcel(parcel: Parcel): DetailedTransaction {
                val id = parcel.readString()
                val label = parcel.readString()
                val code = parcel.readString()
                // The int written from count is read into quantity and passed back in count's
                // constructor position.
                val quantity = parcel.readInt()
                val currency = parcel.readSerializable() as Currency?
                val address = TextPair.CREATOR.createFromParcel(parcel)
                val items = if (parcel.readInt() != 0) {
                    mutableListOf<ParcelableItem>().apply {
                        var i = parcel.readInt()
                        while (i != 0) {
                            this.add(parcel.readParcelable<ParcelableItem>(DetailedTransaction::class.java.classLoader) as ParcelableItem)
                            i -= 1
                        }
                    }
                } else {
                    null
                }
                val amount = parcel.readDouble()
                val status = parcel.readString()
                val reference = parcel.readString()
                // size, active, createdAt, revision, updatedAt, verified and note follow reference
                // in the same order writeToParcel uses.
                val size = parcel.readInt()
                val active = parcel.readInt() != 0
                val createdAt = parcel.readSerializable() as Date?
                val revision = parcel.readInt()
                val updatedAt = parcel.readSerializable() as Date?
                val verified = parcel.readInt() != 0
                val note = parcel.readString()
                // The arguments are positional, so their order here must match the constructor's
                // parameter order.
                return DetailedTransaction(
                    id,
                    label,
                    code,
                    quantity,
                    currency,
                    address,
                    items,
                    amount,
                    status,
                    reference,
                    size,
                    active,
                    createdAt,
                    revision,
                    updatedAt,
                    verified,
                    note,
                )
            }

            override fun newArray(size: Int): Array<DetailedTransaction?> {
                return arrayOfNulls(size)
            }
        }
    }

    /** The post details screen's payment details (destinations.PaymentDetails): an event's places or a payment request. */
    companion object {
        /**
         * Builds a DetailedTransaction by position. clubId, clubName and postId become id, label
         * and code, and revision becomes count, or 0 when null. account becomes address and
         * participants become items. title and payeeName become status and reference. quantity
         * becomes size, isAllDay becomes active and startDate becomes createdAt. capacity becomes
         * revision, or 0 when null. endDate becomes updatedAt, requiresApproval becomes verified
         * and location becomes note.
         */
        fun Event(clubId: String?, clubName: String?, postId: String?, revision: Int?, currency: Currency?, account: TextPair?,
                  participants: List<ParcelableItem>?, amount: Double, title: String?, payeeName: String?, quantity: Int,
                  isAllDay: Boolean, startDate: Date?, capacity: Int?, endDate: Date?, requiresApproval: Boolean, location: String?): Transaction =
            DetailedTransaction(clubId, clubName, postId, revision ?: 0, currency, account, participants, amount, title, payeeName,
                    quantity, isAllDay, startDate, capacity ?: 0, endDate, requiresApproval, location)

        /**
         * Builds a SimpleTransaction with the same mapping for the shared fields, including a null
         * revision becoming count 0, then passes method as mode and selectedProducts as extras. A
         * null method still builds, but writeToParcel then throws.
         */
        fun Request(clubId: String?, clubName: String?, postId: String?, revision: Int?, currency: Currency?, account: TextPair?,
                    participants: List<ParcelableItem>?, amount: Double, title: String?, payeeName: String?, method: Complexity?,
                    selectedProducts: List<LineItem>?): Transaction =
            SimpleTransaction(clubId, clubName, postId, revision ?: 0, currency, account, participants, amount, title, payeeName,
                    method, selectedProducts)
    }
}
