/*
 * Parcelable pair of an optional email and phone used to carry verification details between
 * components. Equality and hashing use both fields, and the parcel is written and read in the same
 * email-then-phone order.
 */
package onboarding

import android.os.Parcel
import android.os.Parcelable

class VerificationInfo(val email: String?, val phone: String?) : Parcelable {

    override fun equals(other: Any?) = when {

        this === other -> true
        // Both fields are compared with null-aware ==, so two instances with null email and phone
        // are equal.
        other is VerificationInfo -> if (email == other.email && phone == other.phone) true else false
        else -> false
    }

    /**
     * A null field counts as 0; with email null and phone "a", the hash is 31 * 0 + 97 = 97.
     */
    override fun hashCode() = 31 * (email?.hashCode() ?: 0) + (phone?.hashCode() ?: 0)

    override fun toString() = "\u2588\u2588"

    override fun writeToParcel(dest: Parcel, flags: Int) {

        dest.writeString(email)
        dest.writeString(phone)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<VerificationInfo> {

        /**
         * Reads email first, then phone, matching writeToParcel; swapping either order would swap
         * the fields.
         */
        override fun createFromParcel(source: Parcel) = VerificationInfo(
            source.readString(), source.readString())

        override fun newArray(size: Int) = arrayOfNulls<VerificationInfo>(size)
    }
}
