/*
 * Groups Items under an optional heading for parceling. The parcel holds the heading, the item
 * count, then each Item's four strings; SectionCreator reads the heading and count and rebuilds
 * that many Items with Item.CREATOR. It defines no equals or hashCode.
 */
package app.model8

import android.os.Parcel
import android.os.Parcelable

class Section(
    val heading: String?,
    val items: List<Item>,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(heading)
        // Count first, then each entry
        parcel.writeInt(items.size)
        for (item in items) {
            item.writeToParcel(parcel, 0)
        }
    }

    class SectionCreator : Parcelable.Creator<Section> {
        override fun createFromParcel(parcel: Parcel): Section {
            val heading: String? = parcel.readString()
            // This count decides how many Items are read, so it must match what was written.
            val sizeBox: Int = parcel.readInt()
            val list = ArrayList<Item>(sizeBox)
            for (i in 0 until sizeBox) {
                list.add(Item.CREATOR.createFromParcel(parcel))
            }
            return Section(heading, list)
        }

        override fun newArray(size: Int): Array<Section?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Section> = SectionCreator()
    }
}
