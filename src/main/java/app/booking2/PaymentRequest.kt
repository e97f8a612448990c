/*
 * Describes a payment request and its parcel format. writeToParcel writes the scalar fields, then
 * the line items, the contacts, the discount and shippingInfo. The Parcel constructor reads them
 * back in the same order, using the companion's readLineItems and readContacts for the two lists.
 * Nullable numbers and lists are prefixed with an int flag, with 0 meaning absent, and three
 * computed properties expose status and amount under other names.
 */
package app.booking2

import android.os.Parcel
import android.os.Parcelable
import app.formula.Complexity
import app.item.ParcelableItem
import app.model6.ParcelWriter
import app.parcel.ListParcelWriter
import java.util.Currency

data class PaymentRequest(
    val reference: String?,
    val description: String?,
    val amount: Double?,
    var isRecurring: Boolean,
    var isTest: Boolean,
    var isArchived: Boolean,
    val currency: Currency?,
    val status: Complexity,
    val lineItems: List<ParcelableItem>?,
    val contacts: List<Media2>?,
    val discount: Int?,
    val shippingInfo: Answer?
) : Parcelable {
    /**
     * A nullable Double or Int is read only when the flag int before it is non-zero, mirroring the
     * 1/0 flags written in writeToParcel. status goes through Complexity.valueOf, which throws on
     * an unknown name.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readDouble() else null,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readSerializable() as Currency?,
        Complexity.valueOf(parcel.readString()!!),
        readLineItems(parcel),
        readContacts(parcel),
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readParcelable<Answer>(PaymentRequest::class.java.classLoader)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(reference)
        parcel.writeString(description)
        val amount = this.amount
        // A null amount writes only the 0 flag, so the reader skips readDouble; for example, 12.5
        // writes 1 followed by 12.5.
        if (amount != null) {
            parcel.writeInt(1)
            parcel.writeDouble(amount)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeInt(if (isRecurring) 1 else 0)
        parcel.writeInt(if (isTest) 1 else 0)
        parcel.writeInt(if (isArchived) 1 else 0)
        parcel.writeSerializable(currency)
        parcel.writeString(status.name)
        val lineItems = this.lineItems
        if (lineItems != null) {
            // readLineItems expects a non-zero flag and then the item count before the items, so
            // this header has to supply both.
            val iterator = ListParcelWriter.writeListHeader(parcel, 1, lineItems)
            while (iterator.hasNext()) {
                parcel.writeParcelable(iterator.next(), flags)
            }
        } else {
            parcel.writeInt(0)
        }
        val contacts = this.contacts
        if (contacts != null) {
            val iterator = ListParcelWriter.writeListHeader(parcel, 1, contacts)
            while (iterator.hasNext()) {
                val contact = iterator.next()
                // These three writes must stay in the order Media2.CREATOR reads them.
                parcel.writeString(contact.url)
                parcel.writeInt(contact.position)
                parcel.writeString(contact.caption)
            }
        } else {
            parcel.writeInt(0)
        }
        val discount = this.discount
        if (discount != null) {
            // The constructor expects a non-zero int followed by the discount int, so the output
            // of writePair must have that shape.
            ParcelWriter.writePair(parcel, 1, discount)
        } else {
            parcel.writeInt(0)
        }
        // Read back with readParcelable using this class's class loader.
        parcel.writeParcelable(shippingInfo, flags)
    }

    /** How the request is priced: its status. */
    val complexity: Complexity get() = status

    /** The least a member pays for a variable request: its amount. */
    val minimumAmount: Double get() = amount ?: 0.0

    /** How the member pays it, as the payment confirmation takes it (the request's pricing). */
    val method: Complexity get() = status

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "\u2588\u2588"
    }

    companion object CREATOR : Parcelable.Creator<PaymentRequest> {
        // A leading non-zero int marks a present list, followed by its size and the items
        private fun readLineItems(parcel: Parcel): ArrayList<ParcelableItem>? {
            if (parcel.readInt() == 0) {
                return null
            }
            var count = parcel.readInt()
            val list = ArrayList<ParcelableItem>(count)
            // The loop counts down to exactly zero, so a count of 0 gives an empty list, which is
            // distinct from the null returned for a 0 flag.
            while (count != 0) {
                list.add(parcel.readParcelable<ParcelableItem>(PaymentRequest::class.java.classLoader) as ParcelableItem)
                count--
            }
            return list
        }

        /**
         * Each contact is read by Media2.CREATOR, so its field order must match the writes
         * in writeToParcel.
         */
        private fun readContacts(parcel: Parcel): ArrayList<Media2>? {
            if (parcel.readInt() == 0) {
                return null
            }
            var count = parcel.readInt()
            val list = ArrayList<Media2>(count)
            while (count != 0) {
                list.add(Media2.CREATOR.createFromParcel(parcel))
                count--
            }
            return list
        }

        /**
         * Delegates to the Parcel constructor, which consumes the fields in writeToParcel order.
         */
        override fun createFromParcel(parcel: Parcel): PaymentRequest {
            return PaymentRequest(parcel)
        }

        override fun newArray(size: Int): Array<PaymentRequest?> {
            return arrayOfNulls(size)
        }
    }
}
