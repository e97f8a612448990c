/*
 * Parcels a list of Sections as a count followed by each Section's own layout, and
 * SectionListCreator reverses this by reading the count and rebuilding that many Sections in
 * order. No equals is defined, so instances compare by identity.
 */
package app.model8

import android.os.Parcel
import android.os.Parcelable

class SectionList(
    val sections: List<Section>,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Count first, then each entry
        parcel.writeInt(sections.size)
        for (section in sections) {
            section.writeToParcel(parcel, 0)
        }
    }

    class SectionListCreator : Parcelable.Creator<SectionList> {
        override fun createFromParcel(`in`: Parcel): SectionList {
            // A count of 0 yields an empty list and nothing further is read.
            val sizeBox: Int = `in`.readInt()
            val list = ArrayList<Section>(sizeBox)
            for (i in 0 until sizeBox) {
                list.add(Section.CREATOR.createFromParcel(`in`))
            }
            return SectionList(list)
        }

        override fun newArray(size: Int): Array<SectionList?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SectionList> = SectionListCreator()
    }
}
