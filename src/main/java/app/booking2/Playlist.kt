/*
 * Carries a heading, subtitle, item list and footer through an Android Parcel. Writing puts the
 * two strings first, then the items via ParcelUtil.writeItems, then the footer. PlaylistCreator
 * reads them in the same order, taking a count and then that many parcelables.
 */
package app.booking2

import android.os.Parcel
import android.os.Parcelable
import app.item.ParcelableItem
import app.session.ParcelUtil

data class Playlist(
    var heading: String? = "",
    var subtitle: String? = null,
    var items:List<ParcelableItem> = arrayListOf<ParcelableItem>(),
    var footer: String? = ""
): Parcelable{
    override fun describeContents(): Int = 0
    override fun toString() = "██"
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(heading)
        parcel.writeString(subtitle)
        // createFromParcel reads an int count and then that many parcelables, so this line must
        // produce exactly that layout between subtitle and footer.
        ParcelUtil.writeItems(items, parcel).forEach{parcel.writeParcelable(it,flags)}
        parcel.writeString(footer)
    }
    class PlaylistCreator : Parcelable.Creator<Playlist>{
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel) : Playlist{
            return Playlist(
                heading = parcel.readString(),
                subtitle = parcel.readString(),
                items = parcel.readInt().let{ count ->
                    // elements are kept as read, without a null check
                    ArrayList<ParcelableItem?>(count).also{ container ->
                        var remaining = count
                        // The loop counts down from the read count. A zero count gives an empty
                        // list, and a negative count makes the ArrayList constructor throw before
                        // the loop runs.
                        while(remaining!=0){
                            val content = parcel.readParcelable<ParcelableItem>(Playlist::class.java.classLoader)
                            container.add(content)
                            remaining--
                        }
                    } as List<ParcelableItem>
                },
                footer = parcel.readString()
            )
        }
        override fun newArray(size: Int): Array<Playlist?> {
            return arrayOfNulls(size)
        }
    }
    companion object{
        @JvmField val CREATOR: Parcelable.Creator<Playlist> = PlaylistCreator()
    }
}
