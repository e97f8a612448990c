/*
 * Wraps one nullable random identifier that Gson maps from the "random_id" key. In a Parcel it is
 * written as a single string, and CREATOR rebuilds the object by reading that string back, so null
 * survives the round trip.
 */
package app.session

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class RandomIdentifier(@field:SerializedName("random_id")
                       val randomId: String?) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(randomId)
    }

    class Creator : Parcelable.Creator<RandomIdentifier> {
        override fun createFromParcel(source: Parcel): RandomIdentifier =
                RandomIdentifier(source.readString())

        override fun newArray(size: Int): Array<RandomIdentifier?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RandomIdentifier> = Creator()
    }
}
