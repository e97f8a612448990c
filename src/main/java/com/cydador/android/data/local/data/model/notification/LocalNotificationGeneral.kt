/*
 * Groups notifications read from the database, one set to write to it, and notifications from the
 * API. Each part is optional and starts as null.
 */
package com.cydador.android.data.local.data.model.notification

import com.cydador.android.data.api.responses.models.useractivities.ApiNotification

data class LocalNotificationGeneral(
    var fromDatabase: List<ComplexNotificationFromDatabase>? = null,
    var toDatabase: LocalNotificationToDatabase? = null,
    var fromAPI: List<ApiNotification>? = null
) {
    override fun toString(): String {
        return "\u2588\u2588"
    }
}
