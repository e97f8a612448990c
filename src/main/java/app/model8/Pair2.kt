/*
 * Holds an optional key and value and can turn them into a KeyValue or move them through a Parcel.
 * The parcel carries key then value as two strings, and PairCreator reads them back in that same
 * order. Equality and hashing depend on both fields.
 */
package app.model8

import android.os.Parcel
import android.os.Parcelable
import content.KeyValue

class Pair2(
    val key: String?,
    var value: String?,
) : Parcelable {
    /**
     * value is mutable, so calls made after it changes build a KeyValue with the new value.
     */
    fun toDuo(): KeyValue {
        return KeyValue(key, value)
    }

    /** toDuo, as a survey's answers are sent. */
    fun toAnswer(): KeyValue = toDuo()

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Pair2) return false
        return key == other.key && value == other.value
    }

    override fun hashCode(): Int {
        var result = key?.hashCode() ?: 0
        // With key and value both null the hash is 31*0+0 = 0.
        result = 31 * result + (value?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "\u2588\u2588"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(value)
    }

    class PairCreator : Parcelable.Creator<Pair2> {
        override fun createFromParcel(`in`: Parcel): Pair2 {
            return Pair2(`in`.readString(), `in`.readString())
        }

        override fun newArray(size: Int): Array<Pair2?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Pair2> = PairCreator()
    }
}
