/*
 * Moves a name, a timestamp and a note through a parcel, writing and reading them in that exact
 * order. Both strings may be null and come back as null.
 */
package app.model6

import android.os.Parcel
import android.os.Parcelable

data class Notice(
	val name: String?,
	val timestamp: Long,
	val note: String?
) : Parcelable {
	
	override fun describeContents(): Int = 0

	override fun toString(): String {
		return "\u2588\u2588"
	}
	
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(name)
		// Reordering these writes without changing the reads in createFromParcel to match would
		// shift every later value.
		parcel.writeLong(timestamp)
		parcel.writeString(note)
	}
	
	companion object CREATOR : Parcelable.Creator<Notice> {
		override fun createFromParcel(parcel: Parcel): Notice {
			val name = parcel.readString()
			val timestamp = parcel.readLong()
			val note = parcel.readString()
			return Notice(name, timestamp, note)
		}
		
		override fun newArray(size: Int): Array<Notice?> = arrayOfNulls(size)
	}
}
