/*
 * Carries a nullable url and label plus an enabled flag, and moves them through a Parcel; guid
 * simply returns url.
 */
package app.model11

import android.os.Parcel
import android.os.Parcelable

data class ShareParams(
    val url: String?,
    var label: String?,
    val enabled: Boolean,
) : Parcelable {
    /** The persona a recipient entry stands for: its id, which the entry carries as its url. */
    val guid: String? get() = url

    override fun describeContents(): Int = 0

    /**
     * Returns a fixed string, so printing an instance never shows url or label.
     */
    override fun toString(): String = "\u2588\u2588"

    /**
     * The write order url, label, enabled must match the read order in createFromParcel; enabled
     * travels as 1 or 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeString(label)
        parcel.writeInt(if (enabled) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<ShareParams> {
        override fun createFromParcel(parcel: Parcel) =
            ShareParams(
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
            )

        override fun newArray(size: Int): Array<ShareParams?> = arrayOfNulls(size)
    }
}
