package app.parcel

import android.os.Parcel

/**
 * Writes the presence marker of a non-null list, then its size, and hands back its iterator for
 * the items; the readers read the marker, the size, then that many items. The other names are the
 * ones the parcelable models call the same step by.
 */
object ListParcelWriter {
    @JvmStatic
    fun <T> writeList(parcel: Parcel, marker: Int, items: Collection<T>): Iterator<T> {
        parcel.writeInt(marker)
        parcel.writeInt(items.size)
        return items.iterator()
    }

    @JvmStatic
    fun <T> begin(parcel: Parcel, marker: Int, items: Collection<T>): Iterator<T> = writeList(parcel, marker, items)

    @JvmStatic
    fun <T> startList(parcel: Parcel, marker: Int, items: Collection<T>): Iterator<T> = writeList(parcel, marker, items)

    @JvmStatic
    fun <T> writeListHeader(parcel: Parcel, marker: Int, items: Collection<T>): Iterator<T> = writeList(parcel, marker, items)

    @JvmStatic
    fun <T> write(parcel: Parcel, marker: Int, items: Collection<T>): Iterator<T> = writeList(parcel, marker, items)
}
