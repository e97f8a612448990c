/*
 * Holds one media entry and moves it across an Android Parcel. writeToParcel writes six fields in
 * a fixed order, and MediaItemCreator reads them back in that same order, so the two lists must
 * change together. CREATOR exposes the creator under the name the Parcelable mechanism looks for.
 */
package app.booking2

import android.os.Parcel
import android.os.Parcelable
import app.model3.TwoPartRecord
import app.model7.Conversation

data class MediaItem(
   val account: Conversation?,
   val title: String?,
   val description: String?,
    val version: Int,
   val url: String?,
   val extra: TwoPartRecord? = null
): Parcelable {
   override fun describeContents(): Int = 0
   override fun toString() = "██"
   override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(account, flags)
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeInt(version)
        parcel.writeString(url)
        parcel.writeParcelable(extra, flags)
    }
    class MediaItemCreator : Parcelable.Creator<MediaItem> {
        override fun createFromParcel(parcel: Parcel): MediaItem {
            // Nested parcelables are read with this class's class loader. Reads must follow the
            // write order, with account first and extra last.
            val account = parcel.readParcelable<Conversation>(MediaItem::class.java.classLoader)
            val title = parcel.readString()
            val description = parcel.readString()
            val version = parcel.readInt()
            val url = parcel.readString()
            val extra = parcel.readParcelable<TwoPartRecord>(MediaItem::class.java.classLoader)
            return MediaItem(account, title, description, version,url, extra)
        }

        override fun newArray(size: Int): Array<MediaItem?> {
            return arrayOfNulls(size)
        }
    }
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<MediaItem> = MediaItemCreator()
    }
}
