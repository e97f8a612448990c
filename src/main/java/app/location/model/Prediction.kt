/*
 * One place-search prediction, holding its place, texts, match range, locality, priority and set
 * of roles, made Parcelable by hand. writeToParcel and PredictionReader write and read the fields
 * in one fixed order. A field added, removed or moved on one side must be changed on the other
 * too, or every later value is misread.
 */
package app.location.model

import android.os.Parcel
import android.os.Parcelable
import app.membership2.Role

data class Prediction(
        val place: Place?,
        val placeId: String?,
        val isCurrent: Boolean,
        val mainText: String?,
        val secondaryText: String?,
        val description: String?,
        val matchOffset: Int,
        val matchLength: Int,
        val locality: String?,
        val region: String?,
        val priority: Int,
        val types: Set<Role>?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Prediction> = PredictionReader()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeParcelable(place, flags)
        writeString(placeId)
        // Booleans are sent as ints, 1 for true and 0 for false, and the reader treats any nonzero
        // value as true.
        writeInt(if (this@Prediction.isCurrent) 1 else 0)
        writeString(mainText)
        writeString(secondaryText)
        writeString(description)
        writeInt(matchOffset)
        writeInt(matchLength)
        writeString(locality)
        writeString(region)
        writeInt(priority)
        // Writes a 1 or 0 presence flag, then the count, then each role's enum name. For example,
        // two roles write 1, 2 and two names, while null writes only 0.
        if (types != null) {
            writeInt(1)
            writeInt(types.size)
            types.forEach {
                writeString(it.name)
            }
        } else {
            writeInt(0)
        }
    }

    class PredictionReader : Parcelable.Creator<Prediction> {
        override fun createFromParcel(parcel: Parcel): Prediction {
            val place = parcel.readParcelable<Place>(Prediction::class.java.classLoader)
            val placeId = parcel.readString()
            val isCurrent = parcel.readInt() != 0
            val mainText = parcel.readString()
            val secondaryText = parcel.readString()
            val description = parcel.readString()
            val matchOffset = parcel.readInt()
            val matchLength = parcel.readInt()
            val locality = parcel.readString()
            val region = parcel.readString()
            val priority = parcel.readInt()
            val types = if (parcel.readInt() != 0) {
                val typesSize = parcel.readInt()
                LinkedHashSet<Role>(typesSize).apply {
                    repeat(typesSize) {
                        // Roles are rebuilt by name, so a null string or a name that matches no
                        // Role constant throws. The LinkedHashSet keeps the written order.
                        add(Role.valueOf(parcel.readString()!!))
                    }
                }
            } else {
                null
            }
            return Prediction(place, placeId, isCurrent, mainText, secondaryText,
                    description, matchOffset, matchLength, locality, region, priority, types)
        }

        override fun newArray(size: Int): Array<Prediction?> = arrayOfNulls(size)
    }

    override fun toString(): String = "██"
}
