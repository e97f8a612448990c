/*
 * Parcels a record of two nullable strings around a required ColorPalette and a flagged Boolean,
 * in the order name, palette name, value, then the flag as 1 or 0.
 */
package app.model6

import android.os.Parcel
import android.os.Parcelable
import app.category.ColorPalette

data class Record(
    val name: String?,
    val kind: ColorPalette,
    val value: String?,
    val flagged: Boolean,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(kind.name)
        parcel.writeString(value)
        parcel.writeInt(if (flagged) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Record> {
        override fun createFromParcel(parcel: Parcel): Record {
            // The reader must follow the same order; the palette string in the second position is
            // required, so a null there throws at !!.
            return Record(
                parcel.readString(),
                enumValueOf<ColorPalette>(parcel.readString()!!),
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Record?> {
            return arrayOfNulls(size)
        }
    }

    override fun toString(): String {
        return "██"
    }
}
