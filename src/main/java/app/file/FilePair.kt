/*
 * Pairs two Attachments and parcels them back to back in Attachment's own format, with nothing
 * between them, so createFromParcel must read first and then second. Writing needs both to be
 * non-null, and uri needs first to be set.
 */
package app.file

import android.os.Parcel
import android.os.Parcelable

data class FilePair(
    val first: Attachment?,
    val second: Attachment?,
) : Parcelable {
    /** The picked image, as the interstitial post screen reads it. */
    val uri: Attachment get() = first!!

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "\u2588\u2588"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        first!!.writeToParcel(dest, 0)
        second!!.writeToParcel(dest, 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FilePair> = object : Parcelable.Creator<FilePair> {
            override fun createFromParcel(parcel: Parcel): FilePair {
                val creator = Attachment.CREATOR
                return FilePair(creator.createFromParcel(parcel), creator.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<FilePair?> {
                return arrayOfNulls(size)
            }
        }
    }
}
