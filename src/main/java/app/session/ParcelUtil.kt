package app.session

import android.os.Parcel

/** Helpers for writing collections to parcels. */
object ParcelUtil {
    /**
     * Writes the collection's size and returns an iterator over it, for the caller to write each
     * item. A null collection is written as size 0 (the readers then rebuild an empty list).
     */
    @JvmStatic
    fun <T> writeSizeAndIterate(collection: Collection<T>?, parcel: Parcel): Iterator<T> {
        parcel.writeInt(collection?.size ?: 0)
        return (collection ?: emptyList()).iterator()
    }
}
