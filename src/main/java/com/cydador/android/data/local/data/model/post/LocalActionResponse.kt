package com.cydador.android.data.local.data.model.post

import app.event.TextPair

data class LocalActionResponse(
    var messageKey: String?,
    var value: String?,
) {
    /**
     * Copies both nullable fields unchanged into a TextPair; nulls pass through.
     */
    fun toDomain() = TextPair(
        first = messageKey,
        second = value,
    )
}
