/*
 * Holds a bill (amount, currency, payment items, paid flag, line items and destination) and moves
 * it across a Parcel. writeToParcel and createFromParcel must keep the same field order: amount,
 * currency, payments, paid, items, destination. Each list is preceded by an Int marker, where 0
 * means null. Equality and hashing are written by hand over all six fields, list contents
 * included.
 */
package app.payment2

import android.os.Parcel
import android.os.Parcelable
import app.item.ParcelableItem
import app.parcel.ListParcelWriter
import java.util.Currency

class Invoice(
    val amount: Double,
    val currency: Currency?,
    val payments: List<ParcelableItem>?,
    val paid: Boolean,
    val items: List<LineItem>?,
    val destination: Destination?
) : Parcelable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Invoice) return false

        // compareTo rather than == makes NaN equal NaN and 0.0 differ from -0.0, which matches the
        // Double hashCode used below; for example, amounts 0.0 and -0.0 make two invoices unequal.
        if (amount.compareTo(other.amount) != 0) return false
        if (currency != other.currency) return false
        if (payments != other.payments) return false
        if (paid != other.paid) return false
        if (items != other.items) return false
        return destination == other.destination
    }

    override fun hashCode(): Int {
        var result = amount.hashCode()
        result = 31 * result + (currency?.hashCode() ?: 0)
        result = 31 * result + (payments?.hashCode() ?: 0)
        result = 31 * result + (if (paid) 1 else 0)
        result = 31 * result + (items?.hashCode() ?: 0)
        result = 31 * result + (destination?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "██"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(amount)
        dest.writeSerializable(currency)

        if (payments == null) {
            dest.writeInt(0)
        } else {
            // On the read side a nonzero marker is followed by an Int count and that many
            // readParcelable entries, so whatever begin writes after the marker has to produce
            // that layout.
            ListParcelWriter.begin(dest, 1, payments).forEach { dest.writeParcelable(it, flags) }
        }

        dest.writeInt(if (paid) 1 else 0)

        if (items == null) {
            dest.writeInt(0)
        } else {
            // No type tag is stored per element, so reading relies on the list holding LineItem
            // values only, rebuilt with LineItem.CREATOR in the same order.
            ListParcelWriter.begin(dest, 1, items).forEach { it.writeToParcel(dest, 0) }
        }

        dest.writeParcelable(destination, flags)
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<Invoice> {
            override fun createFromParcel(source: Parcel): Invoice {
                val amount = source.readDouble()
                val currency = source.readSerializable() as Currency?

                val payments = if (source.readInt() == 0) {
                    null
                } else {
                    val size = source.readInt()

                    ArrayList<ParcelableItem>(size).apply {
                        repeat(size) {
                            add(source.readParcelable(Invoice::class.java.classLoader))
                        }
                    }
                }

                val paid = source.readInt() != 0

                val items = if (source.readInt() == 0) {
                    null
                } else {
                    val size = source.readInt()

                    ArrayList<LineItem>(size).apply {
                        repeat(size) {
                            add(LineItem.CREATOR.createFromParcel(source))
                        }
                    }
                }

                val destination = source.readParcelable<Destination>(Invoice::class.java.classLoader)

                return Invoice(amount, currency, payments, paid, items, destination)
            }

            override fun newArray(size: Int): Array<Invoice?> {
                return arrayOfNulls(size)
            }
        }
    }
}
