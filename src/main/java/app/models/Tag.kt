/*
 * Holds a count with an optional level and label, and parcels them as count, a presence flag plus
 * level when non-null, then label; TagCreator reads them in that order. Feed writes a Tag inline
 * after its own flag, so this layout must stay in step with Feed's reader.
 */
package app.models

import android.os.Parcel
import android.os.Parcelable

data class Tag(
    val count: Int,
    val level: Int?,
    val label: String?
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // count is non-nullable, so it is written without a flag.
        dest.writeInt(count)

        level?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        }?: run {
            dest.writeInt(0)
        }

        dest.writeString(label)
    }

    override fun toString(): String {
        return "\u2588\u2588"
    }

    companion object {
        @JvmField val CREATOR = TagCreator()
    }

    class TagCreator: Parcelable.Creator<Tag> {
        override fun newArray(size: Int): Array<Tag?> = arrayOfNulls(size)

        override fun createFromParcel(source: Parcel): Tag? {
            val count = source.readInt()
            val level = if (source.readInt() != 0) source.readInt() else null
            val label = source.readString()

            return Tag(
                count,
                level,
                label
            )
        }
    }
}
