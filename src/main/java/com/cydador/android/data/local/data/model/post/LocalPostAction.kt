package com.cydador.android.data.local.data.model.post

import app.event.RoleAssignment

data class LocalPostAction(
    var type: String?,
    var messageKey: String?,
    var acceptResponse: LocalActionResponse,
    var rejectResponse: LocalActionResponse,
) {
    /**
     * Both responses are non-null and always mapped, unlike the nullable type and messageKey.
     */
    fun toDomain() = RoleAssignment(
        userName = type,
        email = messageKey,
        fromRole = acceptResponse.toDomain(),
        toRole = rejectResponse.toDomain(),
    )
}
