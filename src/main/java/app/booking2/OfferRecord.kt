/*
 * Parcelable record of a payment card's fields with the amount held in major units. toDto turns it
 * back into a PaymentCard in minor units. writeToParcel writes the fields in declaration order,
 * the Parcel constructor reads them back in that order, and CREATOR rebuilds instances through
 * that constructor.
 */
package app.booking2

import android.os.Parcel
import android.os.Parcelable
import app.calendar.ModelConverters
import app.status2.PaymentCard

data class OfferRecord constructor(
    val id: String?,
    val name: String?,
    val description: String?,
    val currency: String?,
    val symbol: String?,
    var amount: Double,
    val isActive: Boolean
) : Parcelable {

    /**
     * Field order must match writeToParcel exactly. isActive travels as an int, and any nonzero value
     * reads back as true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readDouble(),
        parcel.readInt() != 0
    )

    /**
     * Converts amount from major to minor units for this record's currency. A null currency throws
     * NullPointerException.
     */
    fun toDto(): PaymentCard {
        val minorAmount = ModelConverters.majorToMinor(this.amount, this.currency!!)
        return PaymentCard(this.id, this.name, this.description, this.currency, this.symbol, minorAmount, this.isActive)
    }

    /**
     * Zero declares that no special objects, such as file descriptors, are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeString(currency)
        parcel.writeString(symbol)
        parcel.writeDouble(amount)
        parcel.writeInt(if (isActive) 1 else 0)
    }

    override fun toString(): String {
        return "██"
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OfferRecord> {
            override fun createFromParcel(parcel: Parcel): OfferRecord {
                return OfferRecord(parcel)
            }

            // Returns an array of nulls for the Parcelable framework to fill.
            override fun newArray(size: Int): Array<OfferRecord?> {
                return arrayOfNulls(size)
            }
        }
    }
}
