/*
 * Holds ten values, among them a list of Record and an EntryList, and copies them across an
 * Android Parcel. writeToParcel writes the fields in one fixed sequence and hands the nested
 * Record and EntryList values to their own writeToParcel. BundleCreator reads them back in that
 * same sequence, so the writer and the reader must always be changed together. equals and hashCode
 * cover all ten properties, and the two lists are compared element by element.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable

class Bundle2(
        val name: String?,
        val label: String?,
        val minCount: Int?,
        val maxCount: Int?,
        val enabled: Boolean,
        val tag: String?,
        val records: List<Record>,
        val entries: EntryList,
        val version: Int,
        val limit: Int?) : Parcelable {
    /**
     * Returns a constant that does not depend on any property, so printing a Bundle2 never shows
     * its field values.
     */
    override fun toString(): String {
        return "\u2588\u2588"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is Bundle2) return false

        return name == other.name
                && label == other.label
                && minCount == other.minCount
                && maxCount == other.maxCount
                && enabled == other.enabled
                && tag == other.tag
                && records == other.records
                && entries == other.entries
                && version == other.version
                && limit == other.limit
    }

    /**
     * Folds the properties with the usual 31 * hash + next step, in the same order that equals
     * uses. A null property adds 0 and enabled adds 1 or 0, so two bundles that are equal always
     * get the same hash.
     */
    override fun hashCode(): Int {
        var hash = name?.hashCode() ?: 0
        hash = 31 * hash + (label?.hashCode() ?: 0)
        hash = 31 * hash + (minCount?.hashCode() ?: 0)
        hash = 31 * hash + (maxCount?.hashCode() ?: 0)
        hash = 31 * hash + (if (enabled) 1 else 0)
        hash = 31 * hash + (tag?.hashCode() ?: 0)
        hash = 31 * hash + records.hashCode()
        hash = 31 * hash + entries.hashCode()
        hash = 31 * hash + version
        hash = 31 * hash + (limit?.hashCode() ?: 0)

        return hash
    }

    /**
     * Returning 0 reports that no file descriptors are held.
     */
    override fun describeContents(): Int = 0

    /**
     * The order of writes here is the wire format. For example, minCount = 5 is written as the two
     * ints 1 and 5, while a null minCount is written as the single int 0.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(name)
            writeString(label)
            // Nullable values are preceded by a presence marker: 1 if present, 0 if null
            if (minCount != null) {
                writeInt(1)
                writeInt(minCount)
            } else {
                writeInt(0)
            }
            if (maxCount != null) {
                writeInt(1)
                writeInt(maxCount)
            } else {
                writeInt(0)
            }
            writeInt(if (enabled) 1 else 0)
            writeString(tag)
            // The size goes first so that the reader knows how many records follow. Each record is
            // written inline without a class name, which is why the reader calls Record.CREATOR
            // directly.
            writeInt(records.size)
            for (record in records) {
                record.writeToParcel(out, 0)
            }
            // entries is non-null, so it is written inline with no presence marker.
            entries.writeToParcel(out, 0)
            writeInt(version)
            if (limit != null) {
                writeInt(1)
                writeInt(limit)
            } else {
                writeInt(0)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Bundle2> = BundleCreator()
    }

    class BundleCreator : Parcelable.Creator<Bundle2> {
        override fun createFromParcel(`in`: Parcel): Bundle2 {
            `in`.apply {
                // Kotlin evaluates constructor arguments from left to right, so the reads consume
                // the parcel in the order they were written. For each optional Int, the marker is
                // read first and the value is read only when the marker is nonzero.
                return Bundle2(
                        readString(),
                        readString(),
                        if (readInt() != 0) readInt() else null,
                        if (readInt() != 0) readInt() else null,
                        readInt() != 0,
                        readString(),
                        MutableList(readInt(), { Record.CREATOR.createFromParcel(`in`) }),
                        EntryList.CREATOR.createFromParcel(`in`),
                        readInt(),
                        if (readInt() != 0) readInt() else null
                )
            }
        }

        /**
         * The array is filled with nulls, as the Parcelable.Creator contract expects.
         */
        override fun newArray(size: Int): Array<Bundle2?> = Array(size, { null })
    }
}
