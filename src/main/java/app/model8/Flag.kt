/*
 * Holds an optional name with an on/off state and moves both through a Parcel, name first and then
 * the state as an int. Equality and hashing use both fields, while toString returns a fixed string
 * that shows neither.
 */
package app.model8

import android.os.Parcel
import android.os.Parcelable

class Flag(
    val name: String?,
    var enabled: Boolean,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Flag) return false
        return name == other.name && enabled == other.enabled
    }

    override fun hashCode(): Int {
        var result = name?.hashCode() ?: 0
        // A null name with enabled true hashes to 31*0+1 = 1.
        result = 31 * result + (if (enabled) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "\u2588\u2588"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeInt(if (enabled) 1 else 0)
    }

    class FlagCreator : Parcelable.Creator<Flag> {
        override fun createFromParcel(`in`: Parcel): Flag {
            // Any nonzero int reads as true, which matches the 1 or 0 that writeToParcel emits.
            return Flag(`in`.readString(), `in`.readInt() != 0)
        }

        override fun newArray(size: Int): Array<Flag?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Flag> = FlagCreator()
    }
}
