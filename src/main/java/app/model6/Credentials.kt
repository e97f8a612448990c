/*
 * Holds an optional user and token pair that travels through a Parcel as two nullable strings,
 * written and read in the same order, and compares and hashes by both values.
 */
package app.model6

import android.os.Parcel
import android.os.Parcelable

class Credentials(
    val user: String?,
    val token: String?
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(user)
        dest.writeString(token)
    }

    override fun toString(): String = "██"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Credentials) return false

        if (user != other.user) return false
        if (token != other.token) return false

        return true
    }

    override fun hashCode(): Int {
        var result = user?.hashCode() ?: 0
        // This uses the usual 31-multiplier mix: with user null and token "a", the result is 0,
        // then 31*0 + 97 = 97.
        result = 31 * result + (token?.hashCode() ?: 0)
        return result
    }

    companion object CREATOR : android.os.Parcelable.Creator<Credentials> {
        /**
         * User is read first, then token, matching writeToParcel; reversing either side would swap
         * the fields.
         */
        override fun createFromParcel(parcel: Parcel): Credentials {
            return Credentials(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Credentials?> = arrayOfNulls(size)
    }
}
