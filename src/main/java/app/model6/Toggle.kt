/*
 * Holds an optional title with active and pinned booleans, both false by default. It passes them
 * through a Parcel as a string and two ints, in field order. showHeader and openJoin return active
 * and pinned unchanged.
 */
package app.model6

import android.os.Parcel
import android.os.Parcelable

class Toggle(
    val title: String?,
    val active: Boolean = false,
    val pinned: Boolean = false
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        // Each boolean goes out as 1 or 0, and the creator reads any nonzero int as true.
        dest.writeInt(if (active) 1 else 0)
        dest.writeInt(if (pinned) 1 else 0)
    }

    override fun toString(): String = "██"

    /** The non-member padoq view's names: active shows its header at once (no shared transition), pinned opens the join. */
    val showHeader: Boolean get() = active
    val openJoin: Boolean get() = pinned

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Toggle) return false

        if (title != other.title) return false
        if (active != other.active) return false
        if (pinned != other.pinned) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        result = 31 * result + (if (active) 1 else 0)
        // With a null title, active true and pinned false, the hash is 0, then 31*0 + 1 = 1, then
        // 31*1 + 0 = 31.
        result = 31 * result + (if (pinned) 1 else 0)
        return result
    }

    companion object CREATOR :
        android.os.Parcelable.Creator<Toggle> {
        override fun createFromParcel(parcel: Parcel): Toggle {
            return Toggle(
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Toggle?> = arrayOfNulls(size)
    }
}
