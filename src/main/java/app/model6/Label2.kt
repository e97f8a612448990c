/*
 * Wraps one optional text string as a Parcelable value that is written and read as a single
 * nullable string and compared by that text alone.
 */
package app.model6

import android.os.Parcel
import android.os.Parcelable

class Label2(
    val text: String?
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(text)
    }

    override fun toString(): String = "██"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Label2) return false

        if (text != other.text) return false

        return true
    }

    /**
     * A null text hashes to 0, which agrees with equals, where two null texts count as equal.
     */
    override fun hashCode(): Int = text?.hashCode() ?: 0

    companion object CREATOR : android.os.Parcelable.Creator<Label2> {
        override fun createFromParcel(parcel: Parcel): Label2 {
            return Label2(
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Label2?> = arrayOfNulls(size)
    }
}
