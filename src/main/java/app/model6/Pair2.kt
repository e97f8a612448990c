/*
 * Pairs a ColorPalette with an IdentityType and parcels both as their constant names, palette
 * first.
 */
package app.model6

import android.os.Parcel
import android.os.Parcelable
import com.cydador.android.core.IdentityType
import app.category.ColorPalette

data class Pair2(
    val kind: ColorPalette,
    val status: IdentityType
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(kind.name)
        parcel.writeString(status.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Pair2> {
        override fun createFromParcel(parcel: Parcel): Pair2 {
            // Both names are required: a null string fails at !!, and a name no longer present in
            // its enum makes enumValueOf throw, so renaming a constant breaks reading parcels
            // written before the rename.
            return Pair2(
                enumValueOf<ColorPalette>(parcel.readString()!!),
                enumValueOf<IdentityType>(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<Pair2?> {
            return arrayOfNulls(size)
        }
    }

    override fun toString(): String {
        return "██"
    }
}
