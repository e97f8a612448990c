/*
 * Holds a summary record and converts it to and from an Android Parcel for Feed, which embeds it.
 * writeToParcel fixes a field order in which nullable numbers, booleans and the id list carry a
 * leading presence flag. SummaryCreator.createFromParcel must consume that same sequence. Strings
 * are written directly, since Parcel strings can carry null.
 */
package app.models

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

data class Summary (
    val text: String?,
    val ids: List<Int>?,
    val first: Int?,
    val second: Int?,
    val timestamp: Long?,
    val flagOne: Boolean?,
    val flagTwo: Boolean?,
    val note: String?,
    val extra: String?
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    // Each nullable value is preceded by a presence flag (1 = present, 0 = null).
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(text)

        // The list is written as flag, size, then each element; for example, ids = [7, 9] writes
        // 1, 2, 7, 9, and null writes just 0.
        ids?.let { list ->
            dest.writeInt(1)
            dest.writeInt(list.size)
            for (x in list) {
                dest.writeInt(x)
            }
        } ?: run {
            dest.writeInt(0)
        }

        first?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: run {
            dest.writeInt(0)
        }

        second?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: run {
            dest.writeInt(0)
        }

        // timestamp is written with writeLong, so the reader must use readLong here or every later
        // field shifts.
        timestamp?.let {
            dest.writeInt(1)
            dest.writeLong(it)
        } ?: run {
            dest.writeInt(0)
        }

        // Booleans are stored as ints after the flag: null, false and true write 0, then 1 0, then
        // 1 1.
        flagOne?.let {
            dest.writeInt(1)
            dest.writeInt(if (it) 1 else 0)
        } ?: run {
            dest.writeInt(0)
        }

        flagTwo?.let {
            dest.writeInt(1)
            dest.writeInt(if (it) 1 else 0)
        } ?: run {
            dest.writeInt(0)
        }

        dest.writeString(note)
        dest.writeString(extra)
    }

    /**
     * Replaces the data class toString with a fixed string, hiding field values.
     */
    override fun toString(): String {
        return "\u2588\u2588"
    }

    companion object {
        @JvmField val CREATOR = SummaryCreator()
    }

    class SummaryCreator: Parcelable.Creator<Summary> {
        override fun newArray(size: Int): Array<Summary?> = arrayOfNulls(size)

        /**
         * Declared to return Summary?, but this body always builds a non-null Summary.
         */
        override fun createFromParcel(source: Parcel): Summary? {
            val text = source.readString()

            val ids: ArrayList<Int>? =
                if (source.readInt() != 0) {
                    // setValue is the element count: it presizes the ArrayList and then counts
                    // down to zero, reading exactly that many ints; a count of 0 gives an empty
                    // list, not null.
                    var setValue = source.readInt()
                    ArrayList<Int>(setValue).also { collection ->
                        while (setValue != 0) {
                            collection.add(source.readInt())
                            setValue--
                        }
                    }
                } else {
                    null
                }

            val first = if (source.readInt() != 0) source.readInt() else null
            val second = if (source.readInt() != 0) source.readInt() else null
            val timestamp = if (source.readInt() != 0) source.readLong() else null
            // The inner comparison turns the stored 1/0 back into true/false.
            val flagOne = if (source.readInt() != 0) source.readInt() != 0 else null
            val flagTwo = if (source.readInt() != 0) source.readInt() != 0 else null
            val note = source.readString()
            val extra = source.readString()

            return Summary(
                text,
                ids,
                first,
                second,
                timestamp,
                flagOne,
                flagTwo,
                note,
                extra
            )
        }
    }
}
