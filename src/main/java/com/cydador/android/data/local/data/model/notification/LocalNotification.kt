/*
 * Defines a row of the notifications table and maps an API Notification2 into one.
 */
package com.cydador.android.data.local.data.model.notification

import common.ApiMappers
import notification.Notification2
import java.util.Date

data class LocalNotification(
    var id: String,
    val type: String,
    var at: Date,
    var isNew: Boolean = false,
    var modified: Date?
) {
    override fun toString(): String {
        return "\u2588\u2588"
    }

    companion object {
        const val TABLE_NAME = "notifications"
    }
}


/**
 * Throws if id or createdAt is null. The kind is turned into a key by ApiMappers, read is copied
 * into isNew as is, and modified starts as null.
 */
internal fun Notification2.toLocal() = LocalNotification(
        id = id!!,
        type = ApiMappers.notificationKindToKey(type),
        at = createdAt!!,
        isNew = read,
        modified = null,
    )
