/*
 * Holds three nullable ids whose Gson keys are set by SerializedName. Parcelling writes the three
 * strings in declaration order.
 */
package app.session

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class UserRecord(@field:SerializedName("user_id")
                 val userId: String?,
                 @field:SerializedName("logged_in_user_id")
                 private var loggedInUserId: String?,
                 @field:SerializedName("random_id")
                 var randomId: String?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(userId)
        dest.writeString(loggedInUserId)
        dest.writeString(randomId)
    }

    class Creator : Parcelable.Creator<UserRecord> {
        /**
         * A Parcel has no field names, so the three reads match writeToParcel by position only.
         * Reordering either side would silently swap the ids.
         */
        override fun createFromParcel(source: Parcel): UserRecord = UserRecord(
                source.readString(),
                source.readString(),
                source.readString()
        )

        override fun newArray(size: Int): Array<UserRecord?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserRecord> = Creator()
    }
}
