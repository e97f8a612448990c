/*
 * Holds a millisecond time and an optional zone string as a Parcelable value. id and threadId are
 * read-only aliases that return those same two fields.
 */
package app.model6

import android.os.Parcel
import android.os.Parcelable

class Stamp(
    val timeMillis: Long,
    val zone: String?
) : Parcelable {
    /** The video's position as the feed hands it on (PostsView: VideoProgress(itemId, tag)). */
    val id: Long get() = timeMillis
    /**
     * Returns zone itself, so threadId adds no state and plays no part in parcelling or equality.
     */
    val threadId: String? get() = zone

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(timeMillis)
        dest.writeString(zone)
    }

    override fun toString(): String = "██"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Stamp) return false

        if (timeMillis != other.timeMillis) return false
        if (zone != other.zone) return false

        return true
    }

    override fun hashCode(): Int {
        // Long.hashCode folds the high and low halves together; for timeMillis 5 and a null zone,
        // the result is 5, then 31*5 + 0 = 155.
        var result = timeMillis.hashCode()
        result = 31 * result + (zone?.hashCode() ?: 0)
        return result
    }

    companion object CREATOR : android.os.Parcelable.Creator<Stamp> {
        override fun createFromParcel(parcel: Parcel): Stamp {
            return Stamp(
                parcel.readLong(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Stamp?> = arrayOfNulls(size)
    }
}
