/*
 * Wraps one nullable string for passing through an Android Parcel. TagCreator reads back exactly
 * the single string that writeToParcel writes, so a null value comes back as null.
 */
package app.booking2

import android.os.Parcel
import android.os.Parcelable

data class Tag(val value: String? = null): Parcelable{
    override fun describeContents(): Int = 0
    override fun toString() = "██"
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(value)
    }
    class TagCreator : Parcelable.Creator<Tag>{
        override fun createFromParcel(parcel: Parcel): Tag {
            return Tag(parcel.readString())
        }
        override fun newArray(size: Int): Array<Tag?> {
            return arrayOfNulls(size)
        }
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Tag> = TagCreator()
    }
}
