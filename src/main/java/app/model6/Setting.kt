/*
 * Parcels a key, an enabled flag and a value, written and read in that order, with the flag stored
 * as 1 or 0.
 */
package app.model6

import android.os.Parcel
import android.os.Parcelable

data class Setting(
    val key: String?,
    val enabled: Boolean = false,
    val value: String? = ""
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeInt(if (enabled) 1 else 0)
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Setting> {
        override fun createFromParcel(parcel: Parcel): Setting {
            // The constructor defaults are bypassed here: every field comes from the parcel, so a
            // value written as null reads back as null rather than as the empty string.
            return Setting(
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Setting?> {
            return arrayOfNulls(size)
        }
    }

    override fun toString(): String {
        return "██"
    }
}
