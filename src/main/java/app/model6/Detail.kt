/*
 * Holds four nullable strings and an enabled flag as a parcelable value. It writes title,
 * description, url, the flag as 1 or 0, and tag, and reads them back in that same order.
 */
package app.model6

import android.os.Parcel
import android.os.Parcelable

data class Detail(
    val title: String?,
    val description: String?,
    val url: String?,
    val enabled: Boolean,
    val tag: String?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(url)
        parcel.writeInt(if (enabled) 1 else 0)
        parcel.writeString(tag)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "██"
    }

    companion object CREATOR : Parcelable.Creator<Detail> {
        /**
         * No field is checked, so null strings read back as null; KindChoice reads a Detail inline
         * through this CREATOR.
         */
        override fun createFromParcel(parcel: Parcel): Detail {
            return Detail(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Detail?> {
            return arrayOfNulls(size)
        }
    }
}
