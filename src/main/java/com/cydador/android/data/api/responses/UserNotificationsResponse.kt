/*
 * Carries the notification list that Gson reads from the JSON key notifications; toString returns
 * a fixed string, so logs never print the list.
 */
package com.cydador.android.data.api.responses

import com.cydador.android.data.api.responses.models.useractivities.ApiNotification
import com.google.gson.annotations.SerializedName

data class UserNotificationsResponse(
    @SerializedName("notifications")
    val notifications: List<ApiNotification>?
) {
    override fun toString(): String =
        "\u2588\u2588"
}
