/*
 * Pairs a text label with a Label and parcels them as four strings in a row: the label, then the
 * Label's title, subtitle and note. It defines no equals or hashCode, so instances compare by
 * identity.
 */
package app.model8

import android.os.Parcel
import android.os.Parcelable

class Item(
    val label: String?,
    val detail: Label,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
        parcel.writeString(detail.title)
        parcel.writeString(detail.subtitle)
        parcel.writeString(detail.note)
    }

    override fun describeContents(): Int {
        return 0
    }

    class ItemCreator : Parcelable.Creator<Item> {
        override fun createFromParcel(`in`: Parcel): Item {
            val label = `in`.readString()
            // Label.CREATOR consumes the three strings written after the label, in the same order.
            return Item(
                label,
                Label.CREATOR.createFromParcel(`in`),
            )
        }

        override fun newArray(size: Int): Array<Item?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Item> = ItemCreator()
    }
}
