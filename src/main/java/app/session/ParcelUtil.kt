package app.session

import android.os.Parcel

/** Helpers for writing collections to parcels. */
object ParcelUtil {
    /** Writes the collection's size and returns an iterator over it, for the caller to write each item. */
    @JvmStatic
    fun <T> writeSizeAndIterate(collection: Collection<T>, parcel: Parcel): Iterator<T> {
        parcel.writeInt(collection.size)
        return collection.iterator()
    }
}
