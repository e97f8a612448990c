/*
 * Holds an optional name and email that cross a Parcel as two nullable strings in name-then-email
 * order, with equality and hashing over both fields.
 */
package app.model6

import android.os.Parcel
import android.os.Parcelable

class Identity(
    val name: String?,
    val email: String?
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(email)
    }

    override fun toString(): String = "██"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Identity) return false

        if (name != other.name) return false
        if (email != other.email) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name?.hashCode() ?: 0
        // With name "a" and email null, the hash is 97, then 31*97 + 0 = 3007.
        result = 31 * result + (email?.hashCode() ?: 0)
        return result
    }

    companion object CREATOR : android.os.Parcelable.Creator<Identity> {
        /**
         * Reads in the order written: name first, then email.
         */
        override fun createFromParcel(parcel: Parcel): Identity {
            return Identity(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Identity?> = arrayOfNulls(size)
    }
}
