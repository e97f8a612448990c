/*
 * Parcels a label and value pair as two strings, read back in the order they were written.
 */
package app.booking2

import android.os.Parcel
import android.os.Parcelable

data class TextPair(
    val label: String?,
    val value: String?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
        parcel.writeString(value)
    }

    /**
     * Reads label then value, matching writeToParcel; the CREATOR companion delegates here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TextPair> {
        override fun createFromParcel(source: Parcel): TextPair {
            return TextPair(source)
        }

        override fun newArray(size: Int): Array<TextPair?> = arrayOfNulls(size)
    }

    /**
     * Fixed text for every instance, so neither string is logged.
     */
    override fun toString() : String = "\u2588\u2588"
}
