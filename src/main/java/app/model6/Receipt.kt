/*
 * Sends an auth action and an optional reason through a parcel. The enum is stored by its name and
 * the reason as a nullable string, and both are read back in that order.
 */
package app.model6

import android.os.Parcel
import android.os.Parcelable
import com.cydador.android.core.AuthAction

data class Receipt(
    val state: AuthAction,
    val reason: String? = null
) : Parcelable {
    
    override fun describeContents(): Int = 0
    
    override fun toString(): String {
        return "\u2588\u2588"
    }
    
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(state.name)
        parcel.writeString(reason)
    }
    
    companion object CREATOR : Parcelable.Creator<Receipt> {
        override fun createFromParcel(parcel: Parcel): Receipt {
            // valueOf throws if the stored name matches no AuthAction constant, and !! throws if
            // the string read is null.
            val state = AuthAction.valueOf(parcel.readString()!!)
            val reason = parcel.readString()
            return Receipt(state, reason)
        }
        
        override fun newArray(size: Int): Array<Receipt?> = arrayOfNulls(size)
    }
}
