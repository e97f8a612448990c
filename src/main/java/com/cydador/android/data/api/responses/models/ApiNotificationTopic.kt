package com.cydador.android.data.api.responses.models

import notification.PushSetting
import com.google.gson.annotations.SerializedName

data class ApiNotificationTopic(
    @SerializedName("name")
    val name: String?,
    @SerializedName("push")
    val push: Boolean,
    @SerializedName("visible")
    val visible: Boolean?
) {
    fun toDomainTopic(): PushSetting {
        return PushSetting(
            key = this.name,
            enabled = this.push,
            override = this.visible
        )
    }

    /**
     * A fixed constant is returned in place of the field values, so logging or string templates
     * never print the topic's contents.
     */
    override fun toString(): String {
        return "\u2588\u2588"
    }
}
