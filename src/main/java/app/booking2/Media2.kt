/*
 * Parcelable record of a media item's url, list position and caption, written and read field by
 * field through its companion CREATOR.
 */
package app.booking2

import android.os.Parcel
import android.os.Parcelable

data class Media2(
    val url: String?,
    val position: Int,
    val caption: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeInt(position)
        parcel.writeString(caption)
    }

    companion object CREATOR : Parcelable.Creator<Media2> {
        override fun createFromParcel(parcel: Parcel): Media2 {
            // Reads must follow the write order url, position, caption, or the two strings would
            // swap.
            return Media2(parcel.readString(), parcel.readInt(), parcel.readString())
        }

        override fun newArray(size: Int): Array<Media2?> {
            return arrayOfNulls(size)
        }
    }
}
