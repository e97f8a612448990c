/*
 * Carries one photo's path and label through an Android Parcel as two strings.
 */
package post.photos.model

import android.os.Parcel
import android.os.Parcelable

data class Photo(
        val path: String?,
        val label: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(path)
        parcel.writeString(label)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "██"
    }

    companion object CREATOR : Parcelable.Creator<Photo> {

        override fun createFromParcel(parcel: Parcel): Photo {
            // Arguments are evaluated left to right, so path is read first, which matches the
            // write order in writeToParcel.
            return Photo(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<Photo?> {
            return arrayOfNulls(size)
        }
    }

}
