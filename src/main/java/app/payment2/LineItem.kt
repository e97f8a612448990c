/*
 * Holds one invoice line (name, quantity, sku and unitPrice) and writes them to a Parcel in that
 * order, which createFromParcel reads back positionally.
 */
package app.payment2

import android.os.Parcel
import android.os.Parcelable

/**
 * unitPrice is a var in a data class, so changing it changes equals and hashCode, and with them
 * the hash of any Invoice holding this item.
 */
data class LineItem(val name: String?, val quantity: Int, val sku: String?, var unitPrice: Int = 0) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeInt(quantity)
        dest.writeString(sku)
        dest.writeInt(unitPrice)
    }

    override fun toString(): String {
        return "██"
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<LineItem> {
            override fun createFromParcel(source: Parcel): LineItem {
                return LineItem(source.readString(), source.readInt(), source.readString(), source.readInt())
            }

            override fun newArray(size: Int): Array<LineItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
