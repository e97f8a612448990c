/*
 * Carries a person's account fields across a Parcel: writeToParcel writes them in a fixed order
 * and AccountRecordCreator reads them back in that same order, so adding or moving a field means
 * changing both. Nullable booleans travel as a presence int followed by a value, and dates travel
 * as serializable objects.
 */
package app.booking2

import android.os.Parcel
import android.os.Parcelable
import app.cards.draft.BooleanParcelWriter
import java.util.Date

data class AccountRecord(
    val firstName: String?,
    val lastName: String?,
    val preferredName: String?,
    val middleName: String? = null,
    val isVerified: Boolean? = null,
    val isOptedIn: Boolean? = null,
    val reference: String? = null,
    val createdAt: Date? = null,
    val updatedAt: Date? = null
) : Parcelable {
    /**
     * Falls back to lastName, not firstName, when preferredName is null; if both are null the
     * result is null.
     */
    fun displayName(): String? = preferredName ?: lastName

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(preferredName)
        parcel.writeString(middleName)
        // The reader treats a nonzero int as present and then reads one more int as the value, so
        // a null is written as just the single 0.
        if (isVerified != null) {
            BooleanParcelWriter.writeBoolean(parcel, 1, isVerified)
        } else {
            parcel.writeInt(0)
        }
        if (isOptedIn != null) {
            BooleanParcelWriter.writeBoolean(parcel, 1, isOptedIn)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(reference)
        parcel.writeSerializable(createdAt)
        parcel.writeSerializable(updatedAt)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AccountRecord> = AccountRecordCreator()
    }

    class AccountRecordCreator : Parcelable.Creator<AccountRecord> {
        override fun createFromParcel(source: Parcel): AccountRecord {
            return AccountRecord(
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                if (source.readInt() != 0) source.readInt() != 0 else null,
                if (source.readInt() != 0) source.readInt() != 0 else null,
                source.readString(),
                source.readSerializable() as Date?,
                source.readSerializable() as Date?
            )
        }

        override fun newArray(size: Int): Array<AccountRecord?> = arrayOfNulls(size)
    }

    /**
     * Returns the same fixed text for every instance, so logging a record shows none of its
     * fields.
     */
    override fun toString() : String = "\u2588\u2588"
}
