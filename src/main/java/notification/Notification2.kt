/*
 * Holds one notification's id, type, creation time, read flag and optional content data.
 */
package notification

import java.util.Date

data class Notification2(
    val id: String?,
    val type: NotificationType?,
    val createdAt: Date?,
    val read: Boolean,
    val data: NotificationData?
) {

    override fun toString() = "\u2588\u2588"
}
