/*
 * Carries a title, a MIME type, a palette kind and a path through an Android parcel. writeToParcel
 * writes the four values in a fixed order, and createFromParcel reads them back in that same
 * order. The enum is stored as its name.
 */
package app.model6

import android.os.Parcel
import android.os.Parcelable
import app.category.ColorPalette

data class Attachment(
	val title: String?,
	val mimeType: String?,
	val kind: ColorPalette,
	val path: String?
) : Parcelable {
	
	override fun describeContents(): Int = 0
	
	override fun toString(): String {
		// Returns the same constant for every instance, so field values never appear in string
		// output.
		return "\u2588\u2588"
	}
	
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(title)
		parcel.writeString(mimeType)
		parcel.writeString(kind.name)
		parcel.writeString(path)
	}
	
	companion object CREATOR : Parcelable.Creator<Attachment> {
		override fun createFromParcel(parcel: Parcel): Attachment {
			val title = parcel.readString()
			val mimeType = parcel.readString()
			val kind = ColorPalette.valueOf(parcel.readString()!!)
			val path = parcel.readString()
			return Attachment(title, mimeType, kind, path)
		}
		
		override fun newArray(size: Int): Array<Attachment?> = arrayOfNulls(size)
	}
}
