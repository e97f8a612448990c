/*
 * Carries a stored item's metadata across Android Parcels, with writeToParcel and
 * StoredItemCreator agreeing on one field order; sizeBytes is the only optional number.
 */
package app.downloads

import android.os.Parcel
import android.os.Parcelable

data class StoredItem(
  val itemId: String?,
  val title: String?,
  val author: String?,
  val mimeType: String?,
  val sizeBytes: Int?,
  val favorite: Boolean,
  val thumbnailUrl: String?,
  val contentUri: String?
) : Parcelable {
  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<StoredItem> = StoredItemCreator()
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(itemId)
    parcel.writeString(title)
    parcel.writeString(author)
    parcel.writeString(mimeType)
    // A presence flag precedes the size; a missing size is written as 0
    val size: Int
    if (sizeBytes != null) {
      parcel.writeInt(1)
      size = sizeBytes
    } else {
      size = 0
    }
    // For a null size this single 0 doubles as the absent flag, so the reader sees 0 and reads no
    // value; for size 2048 the parcel holds 1 then 2048.
    parcel.writeInt(size)
    parcel.writeInt(if (favorite) 1 else 0)
    parcel.writeString(thumbnailUrl)
    parcel.writeString(contentUri)
  }

  override fun toString(): String {
    return "\u2588\u2588"
  }

  class StoredItemCreator : Parcelable.Creator<StoredItem> {
    override fun createFromParcel(parcel: Parcel): StoredItem {
      // The size ternary consumes one int when absent and two when present, keeping the following
      // favorite flag aligned with what writeToParcel wrote.
      return StoredItem(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString()
      )
    }

    override fun newArray(size: Int): Array<StoredItem?> {
      return arrayOfNulls(size)
    }
  }
}
