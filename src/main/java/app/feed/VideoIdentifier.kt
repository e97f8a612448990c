/*
 * Identifies a video either by its attachment or by a bare url, so both kinds can be compared,
 * hashed and passed through a Parcel. key yields the attachment's thumbnailUrl or the url itself.
 * Each subclass writes only its payload, with no marker for the subclass, so a reader has to use
 * the matching CREATOR.
 */
package app.feed

import android.os.Parcel
import android.os.Parcelable
import productsummary.ProductSummaryParcel

sealed class VideoIdentifier : Parcelable {

  abstract val key: String?

  class AttachmentIdentifier(val attachment: ProductSummaryParcel) : VideoIdentifier() {

    // Equality and hashCode rest on the attachment alone, so identifiers for equal attachments
    // collide as the same key in maps and sets.
    override fun equals(other: Any?): Boolean =
      this === other || other is AttachmentIdentifier && attachment == other.attachment

    override fun hashCode(): Int {
      return attachment.hashCode()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
      // flags is not passed on; the attachment is always written with 0.
      attachment.writeToParcel(dest, 0)
    }

    override val key: String? =
      attachment.thumbnailUrl

    override fun toString(): String {
      // Returns a fixed string whatever the attachment, so its content never appears through
      // toString.
      return "\u2588\u2588"
    }

    override fun describeContents(): Int {
      return 0
    }

    companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<AttachmentIdentifier?> = object : Parcelable.Creator<AttachmentIdentifier?> {

        override fun createFromParcel(parcel: Parcel): AttachmentIdentifier? {
          val attachment =
            ProductSummaryParcel.CREATOR.createFromParcel(parcel)
          return AttachmentIdentifier(
            attachment
          )
        }

        override fun newArray(size: Int): Array<AttachmentIdentifier?> {
          return arrayOfNulls(size)
        }
      }
    }
  }

  class UrlIdentifier(private val url: String?) : VideoIdentifier() {

    override fun equals(other: Any?): Boolean =
      this === other || other is UrlIdentifier && url == other.url

    /**
     * A null url hashes to 0, consistent with equals treating two null urls as equal.
     */
    override fun hashCode(): Int =
      url?.hashCode() ?: 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      // Written as a possibly null string; createFromParcel reads it back with readString, so null
      // survives the round trip.
      parcel.writeString(url)
    }

    override val key: String? =
      url

    override fun toString(): String {
      return "\u2588\u2588"
    }

    override fun describeContents(): Int {
      return 0
    }

    companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<UrlIdentifier?> = object : Parcelable.Creator<UrlIdentifier?> {

        override fun createFromParcel(parcel: Parcel): UrlIdentifier? =
          UrlIdentifier(parcel.readString())

        override fun newArray(size: Int): Array<UrlIdentifier?> =
          arrayOfNulls(size)
      }
    }
  }
}
