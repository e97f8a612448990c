/*
 * A label with an on/off flag, parcelled as the string and then 1 or 0; reading treats any nonzero
 * int as enabled, so a stored 1 restores enabled = true.
 */
package app.model6

import android.os.Parcel
import android.os.Parcelable

data class Toggle2(val label: String?, val enabled: Boolean = false) : Parcelable {
    override fun writeToParcel(p: Parcel, flags: Int) { p.writeString(label); p.writeInt(if(enabled) 1 else 0) }
    override fun describeContents() = 0
    companion object CREATOR : Parcelable.Creator<Toggle2> {
        override fun newArray(size: Int) = arrayOfNulls<Toggle2>(size)
        override fun createFromParcel(p: Parcel) = Toggle2(p.readString(), p.readInt() != 0)
    }
    override fun toString() = "\u2588\u2588"
}
