package app.parcel

import android.os.Parcel

/** Writes a non-null list's header for the models' writeToParcel: the marker, then the size. */
object ListParcelWriter {
    /**
     * Writes marker and the list's size and returns an iterator over the list, for the caller to
     * write each item. The readers check the marker (nonzero: a list follows), then read the size.
     */
    @JvmStatic
    fun <T> writeList(parcel: Parcel, marker: Int, list: List<T>): Iterator<T> {
        parcel.writeInt(marker)
        parcel.writeInt(list.size)
        return list.iterator()
    }
}
