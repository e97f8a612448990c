/*
 * Holds a nullable title and subtitle plus a checked flag, and carries them across Android
 * Parcels. writeToParcel writes title, subtitle, then the flag as an int, and ParcelItemCreator
 * reads them back in that same order, so the two must change together. equals and hashCode both
 * use all three fields, so equal items hash alike.
 */
package app.model10

import android.os.Parcel
import android.os.Parcelable

class ParcelItem(val title: String?,
                 var subtitle: String?,
                 val checked: Boolean) : Parcelable {
    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        return other is ParcelItem &&
                this.title == other.title &&
                this.subtitle == other.subtitle &&
                this.checked == other.checked
    }

    /**
     * Folds the fields with the 31 multiplier, null counting as 0; e.g. null title, null subtitle,
     * checked true gives 31*(31*0+0)+1 = 1.
     */
    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        result = 31 * result + (subtitle?.hashCode() ?: 0)
        result = 31 * result + (if (checked) 1 else 0)
        return result
    }

    override fun toString(): String
        = "\u2588\u2588"

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.title)
        dest.writeString(this.subtitle)
        // The flag is written as 1 or 0, and the creator reads any nonzero int back as true.
        dest.writeInt(if (this.checked) 1 else 0)
    }

    class ParcelItemCreator : Parcelable.Creator<ParcelItem> {
        override fun createFromParcel(source: Parcel): ParcelItem =
            ParcelItem(
                source.readString(),
                source.readString(),
                source.readInt() != 0
            )

        override fun newArray(size: Int): Array<ParcelItem?> = arrayOfNulls(size)
    }

    companion object {
        @Suppress("unused")
        @JvmField val CREATOR: Parcelable.Creator<ParcelItem> = ParcelItemCreator()
    }
}
