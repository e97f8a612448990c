/*
 * Holds a contact's name, email and phone as nullable strings, compares them field by field and
 * parcels them as three strings in that order.
 */
package app.model6

import android.os.Parcel
import android.os.Parcelable

class Contact(
    val name: String?,
    val email: String?,
    val phone: String?,
) : Parcelable {
    override fun equals(other: Any?): Boolean {
        return if (this === other) true
        else if (other is Contact) {
            name == other.name &&
                    email == other.email &&
                    phone == other.phone
        } else false
    }

    override fun hashCode(): Int {
        var result = name?.hashCode() ?: 0
        // Each null field counts as 0. A contact with all three null hashes to 0, and one with
        // only name set to s hashes to s.hashCode() * 961.
        result = 31 * result + (email?.hashCode() ?: 0)
        result = 31 * result + (phone?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "\u2588\u2588"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(email)
        parcel.writeString(phone)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Contact> {
        override fun createFromParcel(parcel: Parcel): Contact {
            // Kotlin evaluates arguments left to right, so the three reads fill name, email and
            // phone, matching the write order.
            return Contact(parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<Contact?> {
            return arrayOfNulls(size)
        }
    }
}
