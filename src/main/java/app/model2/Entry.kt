/*
 * Holds two ints, an optional ParcelableState owner, two optional strings and a priority, and
 * copies them across a Parcel. writeToParcel and EntryCreator must keep the same six-field order.
 * detail and priority are mutable and take part in equals and hashCode. Changing either one while
 * an Entry is stored in a hash-based collection therefore changes its hash.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable

class Entry(
        val from: Int,
        val to: Int,
        val owner: ParcelableState?,
        val label: String?,
        var detail: String?,
        var priority: Int) : Parcelable {
    override fun toString(): String {
        return "\u2588\u2588"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is Entry) return false

        return from == other.from
                && to == other.to
                && owner == other.owner
                && label == other.label
                && detail == other.detail
                && priority == other.priority
    }

    override fun hashCode(): Int {
        // The hash starts from from and folds in the other five properties in the order equals
        // uses; a null owner, label or detail adds 0.
        var hash = from
        hash = 31 * hash + to
        hash = 31 * hash + (owner?.hashCode() ?: 0)
        hash = 31 * hash + (label?.hashCode() ?: 0)
        hash = 31 * hash + (detail?.hashCode() ?: 0)
        hash = 31 * hash + priority

        return hash
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeInt(from)
            writeInt(to)
            // writeParcelable records the owner's class along with its contents and accepts null.
            // This is why the reader needs a class loader to rebuild it.
            writeParcelable(owner, flags)
            writeString(label)
            writeString(detail)
            writeInt(priority)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Entry> = EntryCreator()
    }

    class EntryCreator : Parcelable.Creator<Entry> {
        /**
         * The reads follow the write order exactly; the owner is resolved through the class loader
         * that loaded Entry.
         */
        override fun createFromParcel(`in`: Parcel): Entry {
            `in`.apply {
                return Entry(
                        readInt(),
                        readInt(),
                        readParcelable<ParcelableState>(Entry::class.java.classLoader),
                        readString(),
                        readString(),
                        readInt()
                )
            }
        }

        override fun newArray(size: Int): Array<Entry?> = Array(size, { null })
    }
}
