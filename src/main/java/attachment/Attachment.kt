/*
 * Holds the metadata of one attachment and moves it across Android Parcels. writeToParcel puts the
 * fields out in a fixed order, and createFromParcel reads them back in that same order. Each of
 * the two nullable flags is stored as a presence int, followed by its value when present, so a
 * null survives the round trip. equals and hashCode cover the same eight fields, and toString
 * shows none of them.
 */
package attachment

import android.os.Parcel
import android.os.Parcelable
import app.cards.draft.BooleanParcelWriter

class Attachment(
    var fileName: String?,
    var mimeType: String?,
    var uri: String?,
    var thumbnail: String?,
    var description: String?,
    var starred: Boolean?,
    var synced: Boolean?,
    val encrypted: Boolean
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<Attachment> {
        /**
         * The read order must match writeToParcel exactly. For starred and synced, a leading 0
         * means null; any other int means a second int follows with the flag value, where nonzero
         * means true.
         */
        override fun createFromParcel(parcel: Parcel): Attachment {
            return Attachment(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if(parcel.readInt()!=0) parcel.readInt()!=0 else null,
                if(parcel.readInt()!=0) parcel.readInt()!=0 else null,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Attachment?> {
            return arrayOfNulls(size)
        }
	}

    fun resolveUri(): String? = when (uri) {
        null -> mimeType
        else -> uri
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if( this === other ) return true
        if( other !is Attachment ) return false

        if( fileName != other.fileName ) return false
        if( mimeType != other.mimeType ) return false
        if( uri != other.uri ) return false
        if( thumbnail != other.thumbnail ) return false
        if( description != other.description ) return false
        if( starred != other.starred ) return false
        if( synced != other.synced ) return false
        if( encrypted != other.encrypted ) return false

        return true
    }

    /**
     * Combines the fields in the same order as equals, using the usual multiplier of 31, with each
     * null counting as 0 and encrypted as 1 or 0. For example, all nullable fields null and
     * encrypted true gives 31*0+1 = 1.
     */
    override fun hashCode(): Int {
        var result = fileName?.hashCode() ?: 0
        result = 31 * result + (mimeType?.hashCode() ?: 0)
        result = 31 * result + (uri?.hashCode() ?: 0)
        result = 31 * result + (thumbnail?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (starred?.hashCode() ?: 0)
        result = 31 * result + (synced?.hashCode() ?: 0)
        result = 31 * result + (if (encrypted) 1 else 0)
        return result
    }

    /**
     * Returns the same fixed two-character string for every instance, so no field value appears in
     * logs or debug output.
     */
    override fun toString(): String {
        return "\u2588\u2588"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(fileName)
        dest.writeString(mimeType)
        dest.writeString(uri)
        dest.writeString(thumbnail)
        dest.writeString(description)
        when(starred){
            null -> dest.writeInt(0)
            else -> BooleanParcelWriter.write(dest, 1,starred!!)
        }
        when(synced){
            null -> dest.writeInt(0)
            else -> BooleanParcelWriter.write(dest,1,synced!!)
        }
        dest.writeInt( if ( encrypted ) 1 else 0 )
    }
}
