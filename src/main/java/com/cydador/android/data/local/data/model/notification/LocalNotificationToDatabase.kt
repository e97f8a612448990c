/*
 * Groups notifications, message parameters and notification personas into one bundle, each
 * defaulting to empty. Only the personas list is mutable.
 */
package com.cydador.android.data.local.data.model.notification

data class LocalNotificationToDatabase(
    val notifications: List<LocalNotification> = listOf(),
    val messageParameters: List<LocalMessageParameters> = listOf(),
    val notificationPersonas: MutableList<LocalNotificationPersonas> = mutableListOf()
) {
    override fun toString(): String = "\u2588\u2588"
}
