/*
 * Carries a push notification's fields across Parcel boundaries, such as the Intent extra that
 * ShowNotificationTask broadcasts; writeToParcel and CREATOR must handle the seven fields in the
 * same order.
 */
package app.notifications2

import android.os.Parcel
import android.os.Parcelable
import notification.NotificationType
import java.util.Date

/**
 * A push notification payload.
 */
data class PushNotificationPayload(
    val type: NotificationType?,
    val timestamp: Date?,
    val cydadorId: String?,
    val title: String?,
    val message: String?,
    val destinationUri: String?,
    val postExternalId: String?,
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // type is stored by its enum name, so it must be non-null when written, and reading a name
        // that NotificationType lacks makes valueOf throw.
        dest.writeString(this.type!!.name)
        dest.writeSerializable(this.timestamp)
        dest.writeString(this.cydadorId)
        dest.writeString(this.title)
        dest.writeString(this.message)
        dest.writeString(this.destinationUri)
        dest.writeString(this.postExternalId)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Returns a constant, so no field value shows up when the payload is printed or logged.
     */
    override fun toString(): String = "\u2588\u2588"

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PushNotificationPayload> {
            override fun newArray(size: Int): Array<PushNotificationPayload?> {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(source: Parcel): PushNotificationPayload {
                return PushNotificationPayload(
                    type = NotificationType.valueOf(source.readString()!!),
                    timestamp = source.readSerializable() as Date?,
                    cydadorId = source.readString(),
                    title = source.readString(),
                    message = source.readString(),
                    destinationUri = source.readString(),
                    postExternalId = source.readString(),
                )
            }
        }
    }
}
