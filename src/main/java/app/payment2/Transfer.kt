/*
 * Holds a transfer record of four optional strings plus an InvoiceStatus, and sends it through a
 * Parcel with the status stored as its enum name.
 */
package app.payment2

import android.os.Parcel
import android.os.Parcelable
import app.status2.InvoiceStatus

data class Transfer(
    val transferId: String?,
    val reference: String?,
    val note: String?,
    val createdAt: String?,
    var status: InvoiceStatus
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(transferId)
        dest.writeString(reference)
        dest.writeString(note)
        dest.writeString(createdAt)
        // The name string is the only record of status; createFromParcel passes it to
        // InvoiceStatus.valueOf, which throws IllegalArgumentException for a name the enum lacks.
        dest.writeString(status.name)
    }

    override fun toString(): String {
        return "██"
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<Transfer> {
            override fun createFromParcel(source: Parcel): Transfer {
                // Reads in the write order: transferId, reference, note, createdAt, then the
                // status name, whose !! throws if a null string is read.
                return Transfer(
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    InvoiceStatus.valueOf(source.readString()!!)
                )
            }

            override fun newArray(size: Int): Array<Transfer?> {
                return arrayOfNulls(size)
            }
        }
    }
}
