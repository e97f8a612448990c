/*
 * Holds a notification topic's name and description and converts it to a StringPair.
 */
package com.cydador.android.data.api.responses.models

import com.google.gson.annotations.SerializedName
import notification.StringPair

data class ApiDisplayNotificationTopic(
    @SerializedName("name")
    val name: String?,
    @SerializedName("description")
    val description: String?,
) {
    /**
     * name becomes first and description second; null values pass through unchanged.
     */
    fun toDomainDisplayTopic(): StringPair =
        StringPair(
            first = name,
            second = description,
        )
}
