/*
 * Parcels a priority and a duration as an int followed by a long, and rebuilds them from those two
 * reads.
 */
package app.model6

import android.os.Parcel
import android.os.Parcelable

data class Sample(
	val priority: Int,
	val duration: Long
) : Parcelable {
	
	override fun describeContents(): Int = 0
	
	override fun toString(): String {
		return "\u2588\u2588"
	}
	
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeInt(priority)
		parcel.writeLong(duration)
	}
	
	companion object CREATOR : Parcelable.Creator<Sample> {
		override fun createFromParcel(parcel: Parcel): Sample {
			// Reading the long first would combine the priority's 4 bytes with half of the
			// duration and return wrong values for both.
			val priority = parcel.readInt()
			val duration = parcel.readLong()
			return Sample(priority, duration)
		}
		
		override fun newArray(size: Int): Array<Sample?> = arrayOfNulls(size)
	}
}
