package app.cards.draft

import android.os.Parcel

/**
 * Writes the presence marker of a non-null Boolean, then the value as 1 or 0, as the readers
 * expect.
 */
object BooleanParcelWriter {
    @JvmStatic
    fun write(parcel: Parcel, marker: Int, value: Boolean) {
        parcel.writeInt(marker)
        parcel.writeInt(if (value) 1 else 0)
    }

    @JvmStatic
    fun writeBoolean(parcel: Parcel, marker: Int, value: Boolean) = write(parcel, marker, value)
}
