package app.model6

import android.os.Parcel

/**
 * Reads one string of a parcelled set into target and returns how many are still to read:
 * remaining plus step, with step -1 as the callers pass it.
 */
object ParcelSets {
    @JvmStatic
    fun readInto(parcel: Parcel, target: MutableCollection<String>, remaining: Int, step: Int): Int {
        target.add(parcel.readString()!!)
        return remaining + step
    }
}
