package com.cydador.android.data.api.responses.models.post

import app.event.RoleAssignment
import com.cydador.android.data.local.data.model.post.LocalPostAction
import com.google.gson.annotations.SerializedName

data class ApiPostAction(
    @SerializedName("type") var type: String?,
    @SerializedName("messageKey") var messageKey: String?,
    @SerializedName("acceptResponse") var acceptResponse: ApiActionResponse?,
    @SerializedName("rejectResponse") var rejectResponse: ApiActionResponse?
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
