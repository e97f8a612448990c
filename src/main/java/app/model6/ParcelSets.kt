package app.model6

import android.os.Parcel

/** Reads the string sets that the models write as a size followed by the strings. */
object ParcelSets {
    /** Reads one string into set and returns remaining moved by step (the readers pass -1). */
    @JvmStatic
    fun readInto(parcel: Parcel, set: MutableSet<String>, remaining: Int, step: Int): Int {
        set.add(parcel.readString()!!)
        return remaining + step
    }
}

/** The extension form of ParcelWriter.writePair: marker, then value. */
fun Parcel.writePair(marker: Int, value: Int) = ParcelWriter.writePair(this, marker, value)
