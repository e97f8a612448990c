/*
 * Models a tag paired with a palette value as a sealed Parcelable type. Its one case, Typed, is
 * also what the companion's invoke builds, so Tagged(tag, kind) reads like a constructor. The
 * palette crosses the parcel as its enum constant name and is rebuilt with valueOf.
 */
package app.model6

import android.os.Parcel
import android.os.Parcelable
import app.category.ColorPalette

sealed class Tagged : Parcelable {
    companion object {
        /** A tag with its colours (the padoq view's extras settings). */
        operator fun invoke(tag: String?, kind: app.category.ColorPalette?): Tagged = Typed(tag, kind)
    }

    class Typed(
        val tag: String?,
        val kind: ColorPalette?
    ) : Tagged() {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(tag)
            // A null kind throws here, so a Typed must carry a palette before it is written.
            parcel.writeString(kind!!.name)
        }

        override fun describeContents(): Int = 0

        override fun toString(): String = "██"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Typed) return false

            if (tag != other.tag) return false
            if (kind != other.kind) return false

            return true
        }

        override fun hashCode(): Int {
            var result = tag?.hashCode() ?: 0
            result = 31 * result + (kind?.hashCode() ?: 0)
            return result
        }

        companion object CREATOR : android.os.Parcelable.Creator<Typed> {
            override fun createFromParcel(parcel: Parcel): Typed {
                // The tag is read first, then a palette name. A null name throws, and a name that
                // matches no constant makes valueOf throw IllegalArgumentException.
                return Typed(
                    parcel.readString(),
                    ColorPalette.valueOf(parcel.readString()!!)
                )
            }

            override fun newArray(size: Int): Array<Typed?> = arrayOfNulls(size)
        }
    }
}
