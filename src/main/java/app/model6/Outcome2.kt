/*
 * Models an outcome as a sealed Parcelable hierarchy: a Pending singleton, plus a nested sealed
 * Finished group with done and cancelled singletons. Every case writes only the int 1, and its
 * creator turns a nonzero int back into the same object. The three cases therefore share one wire
 * form, and only the creator chosen at read time decides which one comes back.
 */
package app.model6

import android.os.Parcel
import android.os.Parcelable

sealed class Outcome2 : Parcelable {
    object Pending : Outcome2() {
        @JvmField
        val CREATOR: android.os.Parcelable.Creator<Pending> =
            object : android.os.Parcelable.Creator<Pending> {
                override fun createFromParcel(parcel: Parcel): Pending? {
                    // Reading 0 gives null; the writer only ever puts 1.
                    return if (parcel.readInt() != 0) Pending else null
                }

                override fun newArray(size: Int): Array<Pending?> = arrayOfNulls(size)
            }

        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }

    /**
     * Finished writes nothing of its own and has no CREATOR, so only its two object cases can be
     * parcelled.
     */
    sealed class Finished : Outcome2() {
        object DoneState : Finished() {
            @JvmField
            val CREATOR: android.os.Parcelable.Creator<DoneState> =
                object : android.os.Parcelable.Creator<DoneState> {
                    override fun createFromParcel(parcel: Parcel): DoneState? {
                        return if (parcel.readInt() != 0) DoneState else null
                    }

                    override fun newArray(size: Int): Array<DoneState?> = arrayOfNulls(size)
                }

            override fun describeContents(): Int = 0
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(1)
            }
        }

        object CancelledState : Finished() {
            @JvmField
            val CREATOR: android.os.Parcelable.Creator<CancelledState> =
                object : android.os.Parcelable.Creator<CancelledState> {
                    override fun createFromParcel(parcel: Parcel): CancelledState? {
                        // A 0 read here yields null rather than CancelledState.
                        return if (parcel.readInt() != 0) CancelledState else null
                    }

                    override fun newArray(size: Int): Array<CancelledState?> = arrayOfNulls(size)
                }

            override fun describeContents(): Int = 0
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(1)
            }
        }
    }
}
