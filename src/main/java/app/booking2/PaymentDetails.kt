/*
 * Contact and status details carried through Android parcels. writeToParcel writes name, the
 * nested Booking, phone, email and the status name, and the Parcel constructor, reached through
 * CREATOR, reads them back in that order.
 */
package app.booking2

import android.os.Parcel
import android.os.Parcelable
import app.status2.InvoiceStatus

data class PaymentDetails(
    val name: String?,
    val address: Booking,
    val phone: String?,
    val email: String?,
    var status: InvoiceStatus
) : Parcelable {
    /**
     * status is restored with InvoiceStatus.valueOf on the written name, so an unknown constant
     * name throws rather than yielding null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        Booking.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        InvoiceStatus.valueOf(parcel.readString()!!)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        // Address is non-null, so it is written without a presence flag and read directly through
        // Booking.CREATOR.
        address.writeToParcel(parcel, 0)
        parcel.writeString(phone)
        parcel.writeString(email)
        parcel.writeString(status.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "\u2588\u2588"
    }

    companion object CREATOR : Parcelable.Creator<PaymentDetails> {
        override fun createFromParcel(parcel: Parcel): PaymentDetails {
            return PaymentDetails(parcel)
        }

        override fun newArray(size: Int): Array<PaymentDetails?> {
            return arrayOfNulls(size)
        }
    }
}
