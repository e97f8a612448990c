/*
 * Carries one persona's fields across Parcel boundaries. Fields are read back by position with no
 * names, so writeToParcel and the Parcel constructor must keep the same order.
 */
package app.persona3

import android.os.Parcel
import android.os.Parcelable

data class PersonaData(
    val personaId: String?,
    val name: String?,
    val displayName: String?,
    val avatarUrl: String?,
    val isSelf: Boolean
) : Parcelable {

    override fun describeContents(): Int = 0

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(personaId)
        parcel.writeString(name)
        parcel.writeString(displayName)
        parcel.writeString(avatarUrl)
        // The Boolean is stored as an int: true writes 1, and the constructor reads any nonzero
        // value back as true.
        parcel.writeInt(if (isSelf) 1 else 0)
    }

    /**
     * Returns a fixed string rather than the fields, so printing an instance shows no persona
     * data.
     */
    override fun toString(): String = "\u2588\u2588"

    /**
     * Named CREATOR so Android's Parcelable machinery and PersonasConfig can rebuild instances
     * from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<PersonaData> {
        override fun createFromParcel(parc: Parcel): PersonaData {
            return PersonaData(parc)
        }

        override fun newArray(size: Int): Array<PersonaData?> {
            return arrayOfNulls(size)
        }
    }
}
