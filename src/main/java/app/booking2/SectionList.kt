/*
 * Parcels two lists of saved requests, sessions then alternates. Each item is written inline
 * through its own writeToParcel and read back through SavedRequest.CREATOR.
 */
package app.booking2

import android.os.Parcel
import android.os.Parcelable
import app.session.ParcelUtil

data class SectionList(
    val sessions: List<SavedRequest>?,
    val alternates: List<SavedRequest>?
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Order matters: the creator reads the sessions count and items first and the alternates
        // after them, so swapping these loops breaks reading.
        for (item in ParcelUtil.writeList(sessions, dest)) {
            item.writeToParcel(dest, 0)
        }
        for (item in ParcelUtil.writeList(alternates, dest)) {
            item.writeToParcel(dest, 0)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SectionList> = SectionListCreator()
    }

    class SectionListCreator : Parcelable.Creator<SectionList> {
        override fun createFromParcel(source: Parcel): SectionList {
            val firstSize = source.readInt()
            val first = ArrayList<SavedRequest>(firstSize)
            repeat(firstSize) {
                // Items are read inline with no per-item marker, so each read must consume exactly
                // what SavedRequest.writeToParcel wrote.
                first.add(SavedRequest.CREATOR.createFromParcel(source))
            }
            val secondSize = source.readInt()
            val second = ArrayList<SavedRequest>(secondSize)
            repeat(secondSize) {
                second.add(SavedRequest.CREATOR.createFromParcel(source))
            }
            // Both lists come back non-null, and each is empty when its count is 0.
            return SectionList(first, second)
        }

        override fun newArray(size: Int): Array<SectionList?> = arrayOfNulls(size)
    }

    override fun toString() : String = "\u2588\u2588"
}
