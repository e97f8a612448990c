/*
 * Carries a user, a session id and that session's events. Parcelling writes them in a fixed order:
 * the user's fields, the session id, the event count, then each event. The Creator reads them back
 * in exactly that order, so the two methods must change together.
 */
package app.session

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList
import com.google.gson.annotations.SerializedName

class SessionRecord(var user: UserRecord,
                    @field:SerializedName("session_id")
                    private var sessionId: String?,
                    @JvmField var events: List<SessionEvent>) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The user is written inline without a class marker, which is why the Creator reads it
        // straight through UserRecord.CREATOR.
        user.writeToParcel(dest, 0)
        dest.writeString(sessionId)
        // The count tells the reader how many events follow; an empty list writes 0 and reads back
        // as an empty ArrayList.
        dest.writeInt(events.size)
        events.forEach { event -> event.writeToParcel(dest, 0) }
    }

    class Creator : Parcelable.Creator<SessionRecord> {
        override fun createFromParcel(source: Parcel): SessionRecord = SessionRecord(
                UserRecord.CREATOR.createFromParcel(source),
                source.readString(),
                ArrayList<SessionEvent>().apply { repeat (source.readInt()) {
                    add(SessionEvent.CREATOR.createFromParcel(source) as SessionEvent) } }
        )

        override fun newArray(size: Int): Array<SessionRecord?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SessionRecord> = Creator()
    }
}
