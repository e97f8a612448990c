/*
 * Carries a day's availability flag and optional Schedule through Android Parcels, writing the
 * flag and a schedule-presence marker as ints before any schedule fields.
 */
package app.model.availability

import android.os.Parcel
import android.os.Parcelable

data class DayAvailability(val available: Boolean, val schedule: Schedule?)
    : Parcelable
{
    override fun toString(): String = "\u2588\u2588"

    override fun describeContents() = 0

    // The order must match createFromParcel: for available=true and no schedule, the parcel holds
    // just 1 then 0.
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeInt(if (available) 1 else 0)
        schedule?.let {
            writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: writeInt(0)
        Unit
    }

    class DayAvailabilityCreator : Parcelable.Creator<DayAvailability> {
        /**
         * Reads the flag, then the marker; only a nonzero marker goes on to read a Schedule.
         */
        override fun createFromParcel(parcel: Parcel) = DayAvailability(
            parcel.readInt() != 0, if (parcel.readInt() != 0)
                (Schedule.CREATOR::createFromParcel)(parcel)
            else null
        )

        override fun newArray(size: Int) = arrayOfNulls<DayAvailability>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DayAvailability> = DayAvailabilityCreator()
    }

}
