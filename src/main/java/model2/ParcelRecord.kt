/*
 * Parcels a record's id, label, creation time, description, image url and optional owner range.
 * The Parcel constructor reads the fields in the exact order writeToParcel writes them, and
 * Android rebuilds instances through CREATOR.
 */
package model2

import android.os.Parcel
import android.os.Parcelable
import model.parcel.ValueRange

data class ParcelRecord(
    val id: String?,
    val label: String?,
    val createdAt: Long,
    val description: String?,
    val imageUrl: String?,
    val owner: ValueRange?
) : Parcelable {
    /**
     * The owner is read only after a non-zero int, using ValueRange's CREATOR fetched by
     * reflection; a zero gives null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf({ it -> !(it == 0) })?.let { (ValueRange::class.java.getField("CREATOR").get(null) as Parcelable.Creator<*>).createFromParcel(parcel) as ValueRange }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(label)
        parcel.writeLong(createdAt)
        parcel.writeString(description)
        parcel.writeString(imageUrl)
        // The 1 or 0 marker tells the reader whether ValueRange data follows. Any change in field
        // order here needs the same change in the Parcel constructor.
        if (owner != null) {
            parcel.writeInt(1)
            owner.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "\u2588\u2588"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ParcelRecord> = RecordCreator()
    }

    class RecordCreator : Parcelable.Creator<ParcelRecord> {
        override fun createFromParcel(parcel: Parcel): ParcelRecord {
            return ParcelRecord(parcel)
        }

        /**
         * Returns an all-null array of the requested size.
         */
        override fun newArray(size: Int): Array<ParcelRecord?> {
            return arrayOfNulls(size)
        }
    }
}
