/*
 * Wraps a list of Order entries for parceling. Writing puts the entry count first and then each
 * Order's own fields; the creator reads the count and rebuilds that many Orders in the same order,
 * so a list read back is never null. Equality and hashing delegate to the list.
 */
package app.model8

import android.os.Parcel
import android.os.Parcelable

class ItemList(
    val entries: List<Order>?,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ItemList) return false
        return entries == other.entries
    }

    override fun hashCode(): Int {
        return entries?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "\u2588\u2588"
    }

    /**
     * entries must be non-null when this runs because of the !! below; an empty list writes just a
     * count of 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Count first, then each entry
        parcel.writeInt(entries!!.size)
        for (member in entries) {
            member.writeToParcel(parcel, 0)
        }
    }

    class ItemListCreator : Parcelable.Creator<ItemList> {
        override fun createFromParcel(`in`: Parcel): ItemList {
            val sizeBox: Int = `in`.readInt()
            val members = ArrayList<Order>(sizeBox)
            for (i in 0 until sizeBox) {
                members.add(Order.CREATOR.createFromParcel(`in`))
            }
            return ItemList(members)
        }

        override fun newArray(size: Int): Array<ItemList?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ItemList> = ItemListCreator()
    }
}
