/*
 * A place with an optional id, name, address and coordinates that can be sent in a Parcel.
 * writeToParcel and PlaceReader must handle the fields in the same order.
 */
package app.factory2

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng

data class Place2(
        val id: String?,
        val name: String?,
        val address: String?,
        val latLng: LatLng?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(id)
            writeString(name)
            writeString(address)
            // A 1 or 0 flag comes before the coordinates so the reader knows whether a LatLng
            // follows. writeString already accepts null strings.
            if (latLng != null) {
                writeInt(1)
                latLng.writeToParcel(dest, 0)
            } else {
                writeInt(0)
            }
        }
    }

    class PlaceReader : Parcelable.Creator<Place2> {
        override fun newArray(size: Int): Array<Place2?> = arrayOfNulls(size)

        override fun createFromParcel(dest: Parcel): Place2 {
            val id = dest.readString()
            val name = dest.readString()
            val address = dest.readString()
            val isLatLngPresent = dest.readInt()
            // Any nonzero flag counts as present, and the LatLng is rebuilt with its own CREATOR
            // to match its writeToParcel.
            val latLng = if (isLatLngPresent != 0) LatLng.CREATOR.createFromParcel(dest) else null
            return Place2(id, name, address, latLng)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Place2> = PlaceReader()
    }

    override fun toString(): String = "██"
}
