/*
 * Holds a file path with its pixel width and height, and carries them across a Parcel in a fixed
 * order: path, width, height. createFromParcel reads them back in the same order, and FilePair
 * calls both ends directly to pack two attachments.
 */
package app.file

import android.os.Parcel
import android.os.Parcelable

data class Attachment(
    val path: String?,
    val width: Int,
    val height: Int
) : Parcelable {
    // The interstitial post screen reads a picked image as url and x, y (its span).
    val url get() = path
    /**
     * A null path gives an empty id.
     */
    val id: String get() = path.orEmpty()
    val x get() = width
    val y get() = height

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "\u2588\u2588"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(path)
            writeInt(width)
            writeInt(height)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Attachment> = object : Parcelable.Creator<Attachment> {
            override fun createFromParcel(parcel: Parcel): Attachment {
                // Kotlin evaluates arguments left to right, so the first readInt becomes width and
                // the second becomes height.
                return Attachment(parcel.readString(), parcel.readInt(), parcel.readInt())
            }

            override fun newArray(size: Int): Array<Attachment?> {
                return arrayOfNulls(size)
            }
        }
    }
}
