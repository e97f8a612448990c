/*
 * Carries a push notification's payload between components as a Parcelable. writeToParcel and the
 * Parcel constructor must handle fields in the same order. The nullable Int and ItemType fields
 * are each preceded by an int flag, where 0 means absent.
 */
package com.cydador.android.shared.notifications

import android.os.Parcel
import android.os.Parcelable
import app.event.ItemType
import notification.NotificationType
import app.model6.ParcelWriter
import java.util.Date

data class PushNotificationData(
    val type: NotificationType,
    val sent: Date?,
    val cydadorId: String?,
    val personaName: String?,
    val personaDisplayName: String?,
    val postId: String?,
    val postUri: String?,
    val parentPostId: String?,
    val parentPostUri: String?,
    val amount: Int?,
    val currency: String?,
    val postType : ItemType?,
    val title: String?
) : Parcelable {
    /** Construct from a parcel  */
    constructor(`in`: Parcel) : this(
        NotificationType.valueOf((`in`.readString())!!),
        `in`.readSerializable() as Date?,
        `in`.readString(),
        `in`.readString(),
        `in`.readString(),
        `in`.readString(),
        `in`.readString(),
        `in`.readString(),
        `in`.readString(),
        if (`in`.readInt() != 0) { `in`.readInt() } else null,
        `in`.readString(),
        if (`in`.readInt() != 0) { ItemType.valueOf(`in`.readString()!!) } else null,
		`in`.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Returns a fixed string, so logging or exception messages never include the payload's fields.
     */
    override fun toString(): String {
        return "\u2588\u2588"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Written by enum name; reading uses valueOf, which throws for a name the reading side's
        // enum lacks.
        dest.writeString(type.name)
        dest.writeSerializable(sent)
        dest.writeString(cydadorId)
        dest.writeString(personaName)
        dest.writeString(personaDisplayName)
        dest.writeString(postId)
        dest.writeString(postUri)
        dest.writeString(parentPostId)
        dest.writeString(parentPostUri)
        // The reader expects a nonzero int followed by the amount; null writes a single 0 and no
        // amount.
        if (amount != null) {
            ParcelWriter.writePair(dest, 1, amount)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(currency )
        // Writes flag 1 followed by the enum name, mirroring the reader's readInt check before
        // valueOf.
        if (postType != null) {
            dest.writeInt(1)
            dest.writeString(postType.name)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(title)
    }

    class ParcelCreator : Parcelable.Creator<PushNotificationData> {
        override fun createFromParcel(`in`: Parcel):
                PushNotificationData = PushNotificationData(`in`)

        override fun newArray(size: Int): Array<PushNotificationData?> = arrayOfNulls(size)
    }

    companion object {

        /**
         * Android locates this creator by the field name CREATOR when unparcelling.
         */
        @JvmField val CREATOR: Parcelable.Creator<PushNotificationData> = ParcelCreator()
    }
}
