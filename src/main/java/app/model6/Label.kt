/*
 * Wraps one nullable string as a Parcelable whose parcel form is just that string, so a null text
 * round-trips as null; toString hides the text behind a fixed string.
 */
package app.model6

import android.os.Parcel
import android.os.Parcelable

data class Label(val text: String?) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Label> {
        override fun createFromParcel(parcel: Parcel): Label {
            return Label(parcel.readString())
        }

        override fun newArray(size: Int): Array<Label?> {
            return arrayOfNulls(size)
        }
    }

    override fun toString(): String {
        return "██"
    }
}
