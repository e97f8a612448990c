package app.cards.draft

import android.os.Parcel

/** Writes a set nullable boolean as the models read it back: the marker, then 1 or 0. */
object BooleanParcelWriter {
    @JvmStatic
    fun writeBoolean(parcel: Parcel, marker: Int, value: Boolean) {
        parcel.writeInt(marker)
        parcel.writeInt(if (value) 1 else 0)
    }
}
