/*
 * Holds the picker's limits: how many items may be picked, the allowed video length in seconds
 * (two minutes by default) and whether videos are allowed. It is parcelled by hand so it can
 * travel in a Bundle.
 */
package app.comment.gif

import android.os.Parcel
import android.os.Parcelable

data class MediaRestrictions(
    val maxPicked: Int = 1,
    val minDurationSeconds: Int = 0,
    val maxDurationSeconds: Int = 2 * 60,
    val allowVideos: Boolean = true,
): Parcelable {
    override fun toString(): String = "██"

    /**
     * Fields are written in declaration order, with the boolean as 1 or 0; createFromParcel must
     * read them back in exactly this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(maxPicked)
        parcel.writeInt(minDurationSeconds)
        parcel.writeInt(maxDurationSeconds)
        parcel.writeInt(if (allowVideos) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MediaRestrictions> {
        override fun createFromParcel(parcel: Parcel): MediaRestrictions {
            return MediaRestrictions(
                maxPicked = parcel.readInt(),
                minDurationSeconds = parcel.readInt(),
                maxDurationSeconds = parcel.readInt(),
                allowVideos = parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<MediaRestrictions?> {
            return arrayOfNulls(size)
        }
    }
}
