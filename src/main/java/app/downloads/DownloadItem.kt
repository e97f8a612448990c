/*
 * Carries one download's metadata across Android Parcels: writeToParcel writes the nine fields in
 * a fixed order and DownloadItemCreator reads them back in exactly that order, so any added or
 * reordered field must change both together.
 */
package app.downloads

import android.os.Parcel
import android.os.Parcelable

data class DownloadItem(
  val itemId: String?,
  val title: String?,
  val sizeBytes: Long,
  val localPath: String?,
  val progress: Int?,
  val sourceUrl: String?,
  var checksum: String?,
  val version: Int?,
  val pinned: Boolean
) : Parcelable {
  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<DownloadItem> = DownloadItemCreator()
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(itemId)
    parcel.writeString(title)
    parcel.writeLong(sizeBytes)
    parcel.writeString(localPath)
    // Nullable ints are written as a presence flag followed by the value
    if (progress != null) {
      parcel.writeInt(1)
      parcel.writeInt(progress)
    } else {
      parcel.writeInt(0)
    }
    parcel.writeString(sourceUrl)
    parcel.writeString(checksum)
    if (version != null) {
      parcel.writeInt(1)
      parcel.writeInt(version)
    } else {
      parcel.writeInt(0)
    }
    parcel.writeInt(if (pinned) 1 else 0)
  }

  override fun toString(): String {
    return "\u2588\u2588"
  }

  class DownloadItemCreator : Parcelable.Creator<DownloadItem> {
    override fun createFromParcel(parcel: Parcel): DownloadItem {
      // Arguments are read in declaration order; for progress and version the flag is read first
      // and the value only when it is nonzero, so flag 1 then 42 yields 42 and a lone 0 yields
      // null.
      return DownloadItem(
        parcel.readString(),
        parcel.readString(),
        parcel.readLong(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readInt() != 0
      )
    }

    override fun newArray(size: Int): Array<DownloadItem?> {
      return arrayOfNulls(size)
    }
  }

  enum class DownloadStatus { NOT_DOWNLOADED, IN_PROGRESS, DOWNLOADED }
}
