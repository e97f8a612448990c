/*
 * Serializes a Schedule for Android Parcels as a TimeSlot followed by a counted run of Period
 * entries. Each nested type writes its fields in declared order, and its creator reads them back
 * in the same order, so any field change must edit both sides. Time units go through
 * writeParcelable, which also records a null unit.
 */
package app.model.availability

import android.os.Parcel
import android.os.Parcelable
import app.session.ParcelUtil

data class Schedule(val slot: TimeSlot, val units: List<Period>) : Parcelable
{
    // This class and its nested types return a fixed literal from toString instead of the
    // data-class field listing.
    override fun toString(): String = "\u2588\u2588"

    override fun describeContents(): Int = 0x00

    data class TimeSlot(val start: Int, val end: Int, val unit: TimeUnit2?) : Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
            writeInt(start)
            writeInt(end)
            writeParcelable(unit, flags)
            Unit
        }

        override fun describeContents() = 0

        override fun toString(): String = "\u2588\u2588"

        class TimeSlotCreator : Parcelable.Creator<TimeSlot> {
            override fun createFromParcel(
                parcel: Parcel
            ): TimeSlot = parcel.run {
                // Arguments evaluate left to right, so the reads match writeToParcel: start, end,
                // then the unit, resolved with this class's loader.
                TimeSlot(readInt(), readInt(), readParcelable(TimeSlot::class.java.classLoader))
            }

            override fun newArray(size: Int): Array<TimeSlot?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<TimeSlot> = TimeSlotCreator()
        }
    }

    data class Period(
        val startValue: Int,
        val startUnit: TimeUnit2?,
        val endValue: Int,
        val endUnit: TimeUnit2?
    ) : Parcelable
    {
        override fun describeContents(): Int = 0

        override fun toString(): String = "\u2588\u2588"

        override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
            writeInt(startValue)
            writeParcelable(startUnit, flags)
            writeInt(endValue)
            writeParcelable(endUnit, flags)
            Unit
        }

        class PeriodCreator : Parcelable.Creator<Period> {
            override fun createFromParcel(parcel: Parcel) = parcel.run {
                // Reads startValue, startUnit, endValue and endUnit in the order writeToParcel
                // wrote them; swapping two reads would shift every later field.
                Period(readInt(), readParcelable(Period::class.java.classLoader), readInt(),
                       readParcelable(Period::class.java.classLoader))
            }

            override fun newArray(size: Int): Array<Period?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Period> = PeriodCreator()
        }
    }

    class ScheduleCreator : Parcelable.Creator<Schedule> {
        override fun createFromParcel(rxParcel: Parcel): Schedule = rxParcel.run {
            // The slot is read first because writeToParcel writes it first; the next int is taken
            // as the Period count, so a count of 2 reads two Periods.
            val slot = TimeSlot.CREATOR.createFromParcel(this)
            var unused = readInt()
            val units = ArrayList<Period>(unused)
            while (unused != 0) {
                units += Period.CREATOR.createFromParcel(this)
                --unused
            }
            Schedule(slot, units)
        }

        override fun newArray(size: Int): Array<Schedule?> = arrayOfNulls(size)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        slot.writeToParcel(this, 0)
        // writeListHeader returns the iterator over units, and each Period is then written in list
        // order after the header.
        val units = ParcelUtil.writeListHeader(units, this)
        while (units.hasNext()) {
            units.next().writeToParcel(this, 0)
        }
        Unit
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Schedule> = ScheduleCreator()
    }

}
