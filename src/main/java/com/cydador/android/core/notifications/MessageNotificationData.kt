/*
 * Carries the fields of one message notification as nullable strings and lets Android pass them
 * between components as a Parcelable. writeToParcel writes the five fields in declaration order,
 * and CREATOR rebuilds the object by reading them back in that same order.
 */
package com.cydador.android.core.notifications

import android.os.Parcel
import android.os.Parcelable

data class MessageNotificationData(
        val cydadorId: String?,
        val chatId: String?,
        val senderId: String?,
        val text: String?,
        val image: String?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MessageNotificationData> = object : Parcelable.Creator<MessageNotificationData> {
            // Reads strings in the order writeToParcel wrote them, so reordering either side swaps
            // fields.
            override fun createFromParcel(parcel: Parcel) = MessageNotificationData(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString())

            override fun newArray(size: Int): Array<MessageNotificationData?> = arrayOfNulls(size)
        }
    }

    /**
     * Returns a fixed string, so printing the object shows none of the field values.
     */
    override fun toString() = "\u2588\u2588"

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cydadorId)
        parcel.writeString(chatId)
        parcel.writeString(senderId)
        parcel.writeString(text)
        parcel.writeString(image)
    }
}
