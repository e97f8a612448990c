package app.model6

import android.os.Parcel

/** Writes the presence marker of a non-null Int, then the value, as the readers expect. */
object ParcelWriter {
    @JvmStatic
    fun writePair(parcel: Parcel, marker: Int, value: Int) {
        parcel.writeInt(marker)
        parcel.writeInt(value)
    }

    @JvmStatic
    fun writeFlaggedInt(parcel: Parcel, marker: Int, value: Int) = writePair(parcel, marker, value)
}

/** The same, as the span models call it on the parcel. */
fun Parcel.writePair(marker: Int, value: Int) = ParcelWriter.writePair(this, marker, value)
