/*
 * Wraps one boolean that defaults to false, compares and hashes by that value, and parcels it as a
 * single int.
 */
package app.model6

import android.os.Parcel
import android.os.Parcelable

class Flag(
    val enabled: Boolean = false,
) : Parcelable {
    override fun equals(other: Any?): Boolean {
        return if (this === other) true
        else if (other is Flag) {
            enabled == other.enabled
        } else false
    }

    override fun hashCode(): Int {
        // The hash is 1 when enabled and 0 otherwise, the same values that writeToParcel puts into
        // the parcel.
        return if (enabled) 1 else 0
    }

    override fun toString() = "\u2588\u2588"

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (enabled) 1 else 0)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<Flag> {
        override fun createFromParcel(parcel: Parcel): Flag {
            // Any non-zero int reads as enabled, not only the 1 that writeToParcel writes.
            return Flag(parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<Flag?> {
            return arrayOfNulls(size)
        }
    }
}
