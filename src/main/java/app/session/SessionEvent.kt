/*
 * Parcels as the name alone, and the Creator reads it back in the same single step.
 */
package app.session

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/** One event of a SessionRecord, by name; parcels as that one string. */
class SessionEvent(@field:SerializedName("name") val name: String?) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * A null name is written as null, and readString restores it as null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    class Creator : Parcelable.Creator<SessionEvent> {
        override fun createFromParcel(source: Parcel): SessionEvent = SessionEvent(source.readString())

        /**
         * The array slots start empty, and the framework fills them.
         */
        override fun newArray(size: Int): Array<SessionEvent?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SessionEvent> = Creator()
    }
}
