/*
 * Parcelable record of a saved file request: id, name, optional progress, MIME type and path.
 * writeToParcel and the Parcel constructor use the same field order. CREATOR rebuilds instances
 * through that constructor.
 */
package app.booking2

import android.os.Parcel
import android.os.Parcelable

data class SavedRequest constructor(
    val fileId: String?,
    val fileName: String?,
    val progress: Int?,
    var mimeType: String?,
    var filePath: String?
) : Parcelable {

    /**
     * The progress slot is a presence marker, followed by the value only when the marker is
     * nonzero. This mirrors writeToParcel, so the strings after it stay aligned.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString(),
        parcel.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fileId)
        parcel.writeString(fileName)
        // A null progress writes only the marker 0 and no value. A progress of 0 writes 1 then 0,
        // so it reads back as 0 rather than null.
        if (progress == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(progress)
        }
        parcel.writeString(mimeType)
        parcel.writeString(filePath)
    }

    override fun toString(): String {
        return "██"
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SavedRequest> {
            override fun createFromParcel(parcel: Parcel): SavedRequest {
                return SavedRequest(parcel)
            }

            override fun newArray(size: Int): Array<SavedRequest?> {
                return arrayOfNulls(size)
            }
        }
    }
}
