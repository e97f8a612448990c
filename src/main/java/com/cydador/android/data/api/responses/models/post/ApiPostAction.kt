package com.cydador.android.data.api.responses.models.post

import app.event.RoleAssignment
import com.cydador.android.data.local.data.model.post.LocalPostAction
import wb.b_2

data class ApiPostAction(
    @b_2("type") var type: String?,
    @b_2("messageKey") var messageKey: String?,
    @b_2("acceptResponse") var acceptResponse: ApiActionResponse?,
    @b_2("rejectResponse") var rejectResponse: ApiActionResponse?
) {
    /**
     * Both responses must be present, since a null accept or reject response throws
     * NullPointerException.
     */
    fun toDomain() = RoleAssignment(
            type,
            messageKey,
            acceptResponse!!.toDomain(),
            rejectResponse!!.toDomain()
    )

    fun toLocal(): LocalPostAction {
        return LocalPostAction(
                type,
                messageKey,
                acceptResponse!!.toLocal(),
                rejectResponse!!.toLocal()
        )
    }

    override fun toString() = "\u2588\u2588"
}
