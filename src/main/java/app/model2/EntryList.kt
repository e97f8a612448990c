/*
 * Wraps a list of Entry and copies it across a Parcel as a count followed by each entry in order.
 * The reader builds a list of that length by calling Entry.CREATOR once per element. equals and
 * hashCode simply delegate to the list.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable

class EntryList(val entries: List<Entry>) : Parcelable {
    override fun toString(): String {
        return "\u2588\u2588"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is EntryList) return false

        return entries == other.entries
    }

    override fun hashCode(): Int {
        return entries.hashCode()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // An empty list is written as the single int 0 and read back as an empty list.
        out.writeInt(entries.size)
        for (entry in entries) {
            entry.writeToParcel(out, 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EntryList> = EntryListCreator()
    }

    class EntryListCreator : Parcelable.Creator<EntryList> {
        override fun createFromParcel(`in`: Parcel): EntryList {
            // MutableList calls its init lambda once per index, in order, so each call consumes
            // exactly one Entry from the parcel.
            return EntryList(MutableList(`in`.readInt(), { Entry.CREATOR.createFromParcel(`in`) }))
        }

        override fun newArray(size: Int): Array<EntryList?> = Array(size, { null })
    }
}
