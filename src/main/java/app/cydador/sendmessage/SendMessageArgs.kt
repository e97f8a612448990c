/*
 * Carries the recipient shown in the send-message header: a palette, a display name and an email.
 * It is parcelled as three strings, and CREATOR reads them back in the same order they are
 * written.
 */
package app.cydador.sendmessage

import android.os.Parcel
import android.os.Parcelable
import app.category.ColorPalette

data class SendMessageArgs(val userType: ColorPalette, val displayName: String?, val email: String?) :
    Parcelable {

    override fun describeContents() = 0

    /**
     * Returns a fixed string in place of the generated data-class one, so the name and email never
     * appear in it.
     */
    override fun toString(): String = "\u2588\u2588"

    /**
     * The order written here must match the reads in createFromParcel; swapping two writes would
     * silently swap displayName and email.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userType.name)
        parcel.writeString(displayName)
        parcel.writeString(email)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<SendMessageArgs> = SendMessageArgsCreator()
    }

    class SendMessageArgsCreator :
        Parcelable.Creator<SendMessageArgs> {

        /**
         * The palette is restored by enum name, so a name with no matching ColorPalette constant
         * throws IllegalArgumentException. A null first string fails at the !! check.
         */
        override fun createFromParcel(parcel: Parcel) =
            SendMessageArgs(
                ColorPalette.valueOf(parcel.readString()!!),
                parcel.readString(),
                parcel.readString()
            )


        override fun newArray(size: Int) = arrayOfNulls<SendMessageArgs>(size)
    }
}
