/*
 * Holds a message key and value parsed by Gson, and copies both, nulls included, unchanged into a
 * domain TextPair or a LocalActionResponse.
 */
package com.cydador.android.data.api.responses.models.post

import com.cydador.android.data.local.data.model.post.LocalActionResponse
import app.event.TextPair
import com.google.gson.annotations.SerializedName

data class ApiActionResponse(
    @SerializedName("messageKey")
    var messageKey: String?,
    @SerializedName("value")
    var value: String?
) {
    fun toDomain(): TextPair = TextPair(first = messageKey, second = value)
    fun toLocal(): LocalActionResponse = LocalActionResponse(messageKey, value)
}
