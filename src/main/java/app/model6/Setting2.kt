/*
 * Models a setting as a sealed Parcelable type with a boolean flag case and a record case of three
 * optional strings. Each case writes only its own fields and reads them back through its own
 * CREATOR in the same order, with no marker naming the case. Each case compares and hashes by all
 * of its fields.
 */
package app.model6

import android.os.Parcel
import android.os.Parcelable

sealed class Setting2 : Parcelable {
    class Flag(val enabled: Boolean) : Setting2() {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The boolean travels as an int, 1 for true and 0 for false, and the reader treats any
            // nonzero value as true.
            parcel.writeInt(if (enabled) 1 else 0)
        }

        override fun describeContents(): Int = 0

        override fun toString(): String = "██"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Flag) return false

            if (enabled != other.enabled) return false

            return true
        }

        /**
         * This agrees with equals: the two possible values hash to 1 and 0.
         */
        override fun hashCode(): Int = if (enabled) 1 else 0

        companion object CREATOR : android.os.Parcelable.Creator<Flag> {
            override fun createFromParcel(parcel: Parcel): Flag {
                return Flag(parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<Flag?> = arrayOfNulls(size)
        }
    }

    class Record(
        val key: String?,
        val value: String?,
        val extra: String?
    ) : Setting2() {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(key)
            parcel.writeString(value)
            // The order is key, value, extra, and the creator must read in the same order or the
            // fields get swapped.
            parcel.writeString(extra)
        }

        override fun describeContents(): Int = 0

        override fun toString(): String = "██"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Record) return false

            if (key != other.key) return false
            if (value != other.value) return false
            if (extra != other.extra) return false

            return true
        }

        override fun hashCode(): Int {
            var result = key?.hashCode() ?: 0
            result = 31 * result + (value?.hashCode() ?: 0)
            // With key "a" and value and extra both null, the hash is 97, then 31*97 = 3007, then
            // 31*3007 = 93217.
            result = 31 * result + (extra?.hashCode() ?: 0)
            return result
        }

        companion object CREATOR : android.os.Parcelable.Creator<Record> {
            override fun createFromParcel(parcel: Parcel): Record {
                return Record(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Record?> = arrayOfNulls(size)
        }
    }
}
