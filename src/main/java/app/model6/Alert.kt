/*
 * Models an alert as a sealed set of Parcelable cases so it can travel in a Parcel: two singletons
 * with no payload and two cases that carry one optional message. Each case writes only its own
 * fields and supplies its own CREATOR. No case writes a marker saying which case it is, so the
 * reader must call the creator of the same case that wrote the parcel. The singletons write the
 * int 1 and come back as the same object, while the message cases compare and hash by message
 * alone.
 */
package app.model6

import android.os.Parcel
import android.os.Parcelable

sealed class Alert : Parcelable {
    object Muted : Alert() {
        @JvmField
        val CREATOR: android.os.Parcelable.Creator<Muted> =
            object : android.os.Parcelable.Creator<Muted> {
                override fun createFromParcel(parcel: Parcel): Muted? {
                    // A nonzero int gives back the singleton itself, so identity holds across a
                    // round trip; a 0 gives null.
                    return if (parcel.readInt() != 0) Muted else null
                }

                override fun newArray(size: Int): Array<Muted?> = arrayOfNulls(size)
            }

        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }

    class Warning(val message: String?) : Alert() {
        /**
         * Naming the companion CREATOR makes Kotlin emit a static CREATOR field on Warning that
         * holds this creator.
         */
        companion object CREATOR : android.os.Parcelable.Creator<Warning> {
            override fun createFromParcel(parcel: Parcel): Warning {
                return Warning(
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Warning?> = arrayOfNulls(size)
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(message)
        }

        override fun describeContents(): Int = 0

        override fun toString(): String = "██"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Warning) return false

            if (message != other.message) return false

            return true
        }

        override fun hashCode(): Int = message?.hashCode() ?: 0
    }

    class Notice(val message: String?) : Alert() {
        companion object CREATOR : android.os.Parcelable.Creator<Notice> {
            override fun createFromParcel(parcel: Parcel): Notice {
                return Notice(
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Notice?> = arrayOfNulls(size)
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(message)
        }

        override fun describeContents(): Int = 0

        override fun toString(): String = "██"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Notice) return false

            if (message != other.message) return false

            return true
        }

        override fun hashCode(): Int = message?.hashCode() ?: 0
    }

    object Silent : Alert() {
        @JvmField
        val CREATOR: android.os.Parcelable.Creator<Silent> =
            object : android.os.Parcelable.Creator<Silent> {
                override fun createFromParcel(parcel: Parcel): Silent? {
                    // Same rule as Muted: 1 yields Silent and 0 yields null.
                    return if (parcel.readInt() != 0) Silent else null
                }

                override fun newArray(size: Int): Array<Silent?> = arrayOfNulls(size)
            }

        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }
}
