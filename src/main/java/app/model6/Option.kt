/*
 * Models an option as a sealed Parcelable type with two singletons that carry nothing and one
 * case, Named, that carries an optional label and detail. Each case brings its own CREATOR. The
 * singletons both write only the int 1, and Named writes just its two strings. Nothing in the
 * parcel tells the cases apart, so the reader must use the creator of the case that wrote it.
 */
package app.model6

import android.os.Parcel
import android.os.Parcelable

sealed class Option : Parcelable {
    object Unset : Option() {
        @JvmField
        val CREATOR: android.os.Parcelable.Creator<Unset> =
            object : android.os.Parcelable.Creator<Unset> {
                override fun createFromParcel(parcel: Parcel): Unset? {
                    // A nonzero int returns the shared Unset instance and 0 returns null; the
                    // writer always puts 1.
                    return if (parcel.readInt() != 0) Unset else null
                }

                override fun newArray(size: Int): Array<Unset?> = arrayOfNulls(size)
            }

        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }

    class Named(
        val label: String?,
        val detail: String?
    ) : Option() {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Label comes before detail, and the creator reads them in this order.
            parcel.writeString(label)
            parcel.writeString(detail)
        }

        override fun describeContents(): Int = 0

        override fun toString(): String = "██"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Named) return false

            if (label != other.label) return false
            if (detail != other.detail) return false

            return true
        }

        override fun hashCode(): Int {
            var result = label?.hashCode() ?: 0
            // A label of "a" with a null detail hashes to 31*97 + 0 = 3007.
            result = 31 * result + (detail?.hashCode() ?: 0)
            return result
        }

        companion object CREATOR : android.os.Parcelable.Creator<Named> {
            override fun createFromParcel(parcel: Parcel): Named {
                return Named(
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Named?> = arrayOfNulls(size)
        }
    }

    object Absent : Option() {
        @JvmField
        val CREATOR: android.os.Parcelable.Creator<Absent> =
            object : android.os.Parcelable.Creator<Absent> {
                override fun createFromParcel(parcel: Parcel): Absent? {
                    // Same rule as Unset: 1 yields Absent and 0 yields null.
                    return if (parcel.readInt() != 0) Absent else null
                }

                override fun newArray(size: Int): Array<Absent?> = arrayOfNulls(size)
            }

        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }
}
