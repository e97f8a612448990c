/*
 * Wraps one nullable string value as a Parcelable whose parcel form is only that string, so null
 * round-trips as null; toString returns a fixed string in place of the value.
 */
package app.model6

import android.os.Parcel
import android.os.Parcelable

data class Token(val value: String?) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Token> {
        override fun createFromParcel(parcel: Parcel): Token {
            return Token(parcel.readString())
        }

        override fun newArray(size: Int): Array<Token?> {
            return arrayOfNulls(size)
        }
    }

    override fun toString(): String {
        return "██"
    }
}
