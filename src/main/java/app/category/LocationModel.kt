/*
 * Holds an optional name and an optional coordinate array, converts them into a Measure, and moves
 * them through a Parcel for Android's Parcelable mechanism. equals and hashCode compare the array
 * by content rather than by reference.
 */
package app.category

import android.os.Parcel
import android.os.Parcelable
import app.model14.Measure

class LocationModel(
    val name: String?,
    val coordinates: DoubleArray?
) : Parcelable {
    /**
     * Passes index 0, then index 1, then the name. A null array gives two nulls; a non-null array
     * needs at least two entries.
     */
    fun toDomainModel(): Measure = Measure(coordinates?.get(0), coordinates?.get(1), name)
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as LocationModel

        if (name != other.name) return false
        if (!coordinates.contentEquals(other.coordinates)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name?.hashCode() ?: 0
        result = 31 * result + (coordinates?.contentHashCode() ?: 0)
        return result
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "\u2588\u2588"
    }

    /**
     * Writes name then coordinates; createFromParcel must read them back in that same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.name)
        parcel.writeDoubleArray(this.coordinates)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LocationModel> = LocationCreator()
    }

    class LocationCreator : Parcelable.Creator<LocationModel> {
        override fun createFromParcel(parcel: Parcel): LocationModel {
            return LocationModel(parcel.readString(), parcel.createDoubleArray())
        }

        override fun newArray(size: Int): Array<LocationModel?> {
            return arrayOfNulls(size)
        }
    }
}
