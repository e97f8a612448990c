/*
 * Identifies a playback item by its numeric id and an optional tag. It can serve as a hash key,
 * and it can be written to and read back from a Parcel.
 */
package app.feed

import android.os.Parcel
import android.os.Parcelable

class PlaybackKey(val itemId: Long, val tag: String?) : Parcelable {
    override fun hashCode(): Int {
        // Folds the 64-bit id into 32 bits by xoring its high and low halves, then mixes in the
        // tag with 31; a null tag adds 0, matching equals.
        var result = (itemId xor (itemId ushr 32)).toInt()
        result = 31 * result + (tag?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlaybackKey) return false
        return itemId == other.itemId && tag == other.tag
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // createFromParcel reads the id and then the tag, so this write order must match it.
        dest.writeLong(itemId)
        dest.writeString(tag)
    }

    override fun toString(): String {
        return "██"
    }

    companion object CREATOR : Parcelable.Creator<PlaybackKey> {
        override fun createFromParcel(parcel: Parcel): PlaybackKey {
            return PlaybackKey(parcel.readLong(), parcel.readString())
        }

        override fun newArray(size: Int): Array<PlaybackKey?> {
            return arrayOfNulls(size)
        }
    }
}
