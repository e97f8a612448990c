/*
 * Pairs an optional Uri with an optional numeric media id, parcelled by hand.
 */
package app.comment.gif

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class SelectedMedia(
    val uri: Uri?,
    val mediaId: Long? = null,
): Parcelable {
    override fun toString(): String = "██"

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeParcelable(uri, flags)
            // A 1 or 0 flag comes before the id so that null survives the round trip. For example,
            // null writes just 0, while 42 writes 1 and then 42. createFromParcel reads the flag
            // before deciding whether to read a long.
            mediaId?.let {
                parcel.writeInt(1)
                parcel.writeLong(it)
            } ?: parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SelectedMedia> {
        override fun createFromParcel(parcel: Parcel): SelectedMedia {
            return SelectedMedia(
                uri = parcel.readParcelable(SelectedMedia::class.java.classLoader),
                mediaId = if (parcel.readInt() != 0) {
                    parcel.readLong()
                } else {
                    null
                },
            )
        }

        override fun newArray(size: Int): Array<SelectedMedia?> {
            return arrayOfNulls(size)
        }
    }
}
