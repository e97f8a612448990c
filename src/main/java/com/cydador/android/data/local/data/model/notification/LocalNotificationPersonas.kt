/*
 * A row of the notification_personas table that links a notification id to a persona name. The
 * persona name and id default to null.
 */
package com.cydador.android.data.local.data.model.notification

data class LocalNotificationPersonas(
    var notificationId: String,
    var cydadorPersonaName: String? = null,
    var id: Long? = null
) {
    override fun toString(): String {
        return "\u2588\u2588"
    }

    companion object {
        const val TABLE_NAME = "notification_personas"
    }
}
