/*
 * Holds four payment-option switches and moves them through Android parcels. Cash and online
 * default to on, and card and bank default to off. CREATOR hands each incoming parcel to the
 * secondary constructor.
 */
package app.booking2

import android.os.Parcel
import android.os.Parcelable

data class FeatureFlags(
    val isCardEnabled: Boolean = false,
    val isBankEnabled: Boolean = false,
    val isCashEnabled: Boolean = true,
    val isOnlineEnabled: Boolean = true
) : Parcelable {

    /**
     * Reads the four ints in the same card, bank, cash, online order that writeToParcel writes
     * them, and any non-zero value counts as true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isCardEnabled) 1 else 0)
        parcel.writeInt(if (isBankEnabled) 1 else 0)
        parcel.writeInt(if (isCashEnabled) 1 else 0)
        parcel.writeInt(if (isOnlineEnabled) 1 else 0)
    }

    override fun describeContents(): Int = 0

    override fun toString(): String = "\u2588\u2588"

    companion object CREATOR : Parcelable.Creator<FeatureFlags> {
        override fun createFromParcel(parcel: Parcel): FeatureFlags =
            FeatureFlags(parcel)

        override fun newArray(size: Int): Array<FeatureFlags?> =
            arrayOfNulls(size)
    }
}
