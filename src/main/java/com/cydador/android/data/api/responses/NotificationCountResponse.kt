/*
 * Gson fills the non-null Int count, leaving 0 if the key is missing.
 */
package com.cydador.android.data.api.responses

import com.google.gson.annotations.SerializedName

data class NotificationCountResponse(
    @SerializedName("notificationCount")
    val notificationCount: Int
)
