/*
 * Holds an album's title, caption and photos and moves them through an Android Parcel.
 * writeToParcel and CREATOR.createFromParcel must keep the same field order: title, caption, then
 * the photo list.
 */
package post.photos.model

import android.os.Parcel
import android.os.Parcelable
import app.parcel.ListParcelWriter
import java.util.ArrayList

data class Album(
        val title: String?,
        val caption: String?,
        val photos: List<Photo>?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(caption)
        if (photos != null) {
            // The reader expects a non-zero int, then the photo count, then each Photo in order.
            val iterator = ListParcelWriter.startList(parcel, 1, photos)
            while (iterator.hasNext()) {
                iterator.next().writeToParcel(parcel, 0)
            }
        } else {
            // A zero marker is read back as a null list, not an empty one.
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "██"
    }

    companion object CREATOR : Parcelable.Creator<Album> {

        override fun createFromParcel(parcel: Parcel): Album {
            val title = parcel.readString()
            val caption = parcel.readString()
            val photos: ArrayList<Photo>?
            // A non-zero marker precedes the list size; zero means no list
            if (parcel.readInt() != 0) {
                var size = parcel.readInt()
                photos = ArrayList(size)
                // Counts down, so a size of 3 reads three photos and a size of 0 leaves an empty
                // list.
                while (size != 0) {
                    photos.add(Photo.CREATOR.createFromParcel(parcel))
                    size--
                }
            } else {
                photos = null
            }
            return Album(title, caption, photos)
        }

        override fun newArray(size: Int): Array<Album?> {
            return arrayOfNulls(size)
        }
    }

}
