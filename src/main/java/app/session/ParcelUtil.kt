package app.session

import android.os.Parcel

/**
 * Writes a list's size into a parcel and hands back its iterator, so the caller writes the items
 * right after; the readers read the size, then that many items. A null list is written as empty.
 * The other names are the ones the parcelable models call the same step by.
 */
object ParcelUtil {
    @JvmStatic
    fun <T> writeList(items: Collection<T>?, parcel: Parcel): Iterator<T> {
        parcel.writeInt(items?.size ?: 0)
        return (items ?: emptyList()).iterator()
    }

    @JvmStatic
    fun <T> prepareWrite(items: Collection<T>?, parcel: Parcel): Iterator<T> = writeList(items, parcel)

    @JvmStatic
    fun <T> parcelIterator(items: Collection<T>?, parcel: Parcel): Iterator<T> = writeList(items, parcel)

    @JvmStatic
    fun <T> writeItems(items: Collection<T>?, parcel: Parcel): Iterator<T> = writeList(items, parcel)

    @JvmStatic
    fun <T> writeIteratorWith(items: Collection<T>?, parcel: Parcel): Iterator<T> = writeList(items, parcel)

    @JvmStatic
    fun <T> writeSizeAndIterate(items: Collection<T>?, parcel: Parcel): Iterator<T> = writeList(items, parcel)

    @JvmStatic
    fun <T> writeListHeader(items: Collection<T>?, parcel: Parcel): Iterator<T> = writeList(items, parcel)
}
