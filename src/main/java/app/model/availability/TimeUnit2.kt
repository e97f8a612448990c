/*
 * Models a time unit as hours, days or a free-text label, each of them parcelable. HoursUnit and
 * DaysUnit write only a nonzero int, and their creators return the singleton when that int is
 * nonzero and null otherwise; TextUnit writes its label string.
 */
package app.model.availability

import android.os.Parcel
import android.os.Parcelable

sealed class TimeUnit2 : Parcelable {

    abstract override fun writeToParcel(parcel: Parcel, flags: Int)

    override fun describeContents() = 0x00

    /**
     * Gives HOURS or DAYS for the two singletons; TextUnit supplies its own override.
     */
    override fun toString(): String = when (this) {
        is HoursUnit -> "HOURS"
        is DaysUnit -> "DAYS"
        is TextUnit -> label
    }

    object HoursUnit : TimeUnit2() {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        class HoursUnitCreator : Parcelable.Creator<HoursUnit> {
            /**
             * No state is stored beyond the marker, so reading 1 yields the same HoursUnit object,
             * while 0 yields null.
             */
            override fun createFromParcel(
                parcel: Parcel
            ): HoursUnit? = if (parcel.readInt() != 0) HoursUnit else null

            override fun newArray(size: Int): Array<HoursUnit?> = arrayOfNulls(size)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<HoursUnit> = HoursUnitCreator()
    }

    object DaysUnit : TimeUnit2() {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        class DaysUnitCreator : Parcelable.Creator<DaysUnit> {
            /**
             * Mirrors HoursUnit: any nonzero int yields the DaysUnit singleton.
             */
            override fun createFromParcel(parcel: Parcel): DaysUnit? =
                if (parcel.readInt() != 0) DaysUnit else null

            override fun newArray(size: Int): Array<DaysUnit?> = arrayOfNulls(size)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<DaysUnit> = DaysUnitCreator()
    }

    data class TextUnit(val label: String) : TimeUnit2() {
        override fun toString(): String = "\u2588\u2588"

        /**
         * Only the label is written; the creator rebuilds a new TextUnit from the one string it
         * reads back.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeString(label).run {
            Unit
        }

        class TextUnitCreator : Parcelable.Creator<TextUnit> {
            override fun createFromParcel(parcel: Parcel) = TextUnit(parcel.readString())

            override fun newArray(size: Int) = arrayOfNulls<TextUnit>(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<TextUnit> = TextUnitCreator()
        }
    }

}
