/*
 * Models a parcelable answer as either the singleton Confirmed, stored as one int marker, or a
 * TextAnswer holding nullable text; each subtype has its own CREATOR so the concrete type can be
 * rebuilt from a parcel.
 */
package app.booking2

import android.os.Parcel
import android.os.Parcelable

sealed class Answer : Parcelable {

    object Confirmed : Answer() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Writes 1 so the reader's non-zero check passes; the singleton has no other state to
            // store.
            parcel.writeInt(1)
        }

        // A non-zero marker restores the single instance
        @JvmField
        val CREATOR = object : Parcelable.Creator<Confirmed> {
            override fun createFromParcel(parcel: Parcel): Confirmed? {
                // A zero marker yields null instead of an instance.
                return if (parcel.readInt() != 0) Confirmed else null
            }

            override fun newArray(size: Int): Array<Confirmed?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class TextAnswer(
        val text: String?
    ) : Answer() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Null text is written as is and comes back as null from readString, so the absent
            // case survives the round trip.
            parcel.writeString(text)
        }

        companion object CREATOR : Parcelable.Creator<TextAnswer> {
            override fun createFromParcel(parcel: Parcel): TextAnswer {
                return TextAnswer(parcel.readString())
            }

            override fun newArray(size: Int): Array<TextAnswer?> {
                return arrayOfNulls(size)
            }
        }
    }
}
