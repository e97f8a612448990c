package app.model3

import android.os.Parcel
import android.os.Parcelable
import app.event.RoleAssignment

data class TwoPartRecord(
    var title: String?,
    var subtitle: String?,
    var start: TextPair,
    var end: TextPair
): Parcelable {

    /**
     * The order here must match writeToParcel, with both pairs read inline through
     * TextPair.CREATOR.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            TextPair.CREATOR.createFromParcel(parcel),
            TextPair.CREATOR.createFromParcel(parcel)
    )

    /** The first and second of the two parts, as the post details read them. */
    val first: TextPair get() = start
    val second: TextPair get() = end

    /** The action's type and its accept response, as a poll answer (Booking.poll) reads them. */
    val id: String? get() = title
    val type: TextPair get() = start

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(subtitle)
        // The pairs are written with no null marker, so start and end must be non-null; the
        // constructor reads them back in this position.
        start.writeToParcel(parcel, 0)
        end.writeToParcel(parcel, 0)
    }

    override fun toString(): String {
        // No field values appear in the string form.
        return "██"
    }

    fun toModel(): RoleAssignment {
        return RoleAssignment(title,  subtitle, start.toModel(), end.toModel())
    }

    class RecordCreator: Parcelable.Creator<TwoPartRecord> {
        override fun createFromParcel(parcel: Parcel) = TwoPartRecord(parcel)

        override fun newArray(n: Int) = arrayOfNulls<TwoPartRecord>(n)

    }

    companion object {
        @JvmField val CREATOR = RecordCreator()
    }

}
