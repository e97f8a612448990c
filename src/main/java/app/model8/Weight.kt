/*
 * Wraps a single Double so it can travel through a Parcel as one double. Equality uses compareTo,
 * so NaN equals NaN and 0.0 differs from -0.0.
 */
package app.model8

import android.os.Parcel
import android.os.Parcelable

class Weight(val weight: Double) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Weight) return false
        return weight.compareTo(other.weight) == 0
    }

    override fun hashCode(): Int {
        val temp = java.lang.Double.doubleToLongBits(weight)
        // XORs the upper and lower 32 bits of the raw bits; 1.0 has bits 0x3FF0000000000000, which
        // gives 0x3FF00000 = 1072693248.
        return (temp xor (temp ushr 32)).toInt()
    }

    override fun toString(): String {
        return "\u2588\u2588"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(weight)
    }

    class WeightCreator : Parcelable.Creator<Weight> {
        override fun createFromParcel(`in`: Parcel): Weight {
            return Weight(`in`.readDouble())
        }

        override fun newArray(size: Int): Array<Weight?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Weight> = WeightCreator()
    }
}
