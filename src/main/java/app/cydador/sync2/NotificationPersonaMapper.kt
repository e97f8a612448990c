/*
 * Lists the persona names mentioned by a notification, each paired with the notification id.
 * Member, admin and treasurer names come first, in that order, then every name in memberNames.
 * Missing parameters add nothing, and duplicates are kept.
 */
package app.cydador.sync2

import app.local.dao.NotificationDao
import com.cydador.android.data.api.responses.models.useractivities.ApiNotification
import com.cydador.android.data.local.data.model.notification.LocalNotificationPersonas

class NotificationPersonaMapper(
    val notificationSource: NotificationDao,
) {
    fun toPersonas(note: ApiNotification): List<LocalNotificationPersonas> {
        return buildList {
            // note.id must be non-null whenever any name is present, or this throws. Example:
            // memberName A plus memberNames B and C gives three entries.
            note.apiMessageParameters?.memberName?.let {
                add(LocalNotificationPersonas(note.id!!, it))
            }
            note.apiMessageParameters?.adminName?.let {
                add(LocalNotificationPersonas(note.id!!, it))
            }
            note.apiMessageParameters?.treasurerName?.let {
                add(LocalNotificationPersonas(note.id!!, it))
            }
            note.apiMessageParameters?.memberNames?.forEach { memberName ->
                add(LocalNotificationPersonas(note.id!!, memberName))
            }
        }
    }
}
