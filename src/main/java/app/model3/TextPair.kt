/*
 * Parcelable key/value string pair that converts into the event-layer TextPair of the same name.
 */
package app.model3

import android.os.Parcel
import android.os.Parcelable

data class TextPair(
    var key: String?,
    var value: String?
): Parcelable {

    /**
     * Reads key then value, matching the write order in writeToParcel; either may come back null.
     */
    constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString())

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(value)
    }

    override fun toString(): String {
        return "██"
    }

    fun toModel(): app.event.TextPair {
        return app.event.TextPair(key, value)
    }

    /** toModel, as a poll answer reads its action's response. */
    fun toDomain(): app.event.TextPair = toModel()

    class PairCreator: Parcelable.Creator<TextPair> {
        override fun createFromParcel(parcel: Parcel) = TextPair(parcel)

        override fun newArray(n: Int) = arrayOfNulls<TextPair>(n)

    }

    companion object {
        @JvmField val CREATOR = PairCreator()
    }
}
