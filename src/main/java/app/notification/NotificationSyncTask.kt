package app.notification

import androidx.preference.PreferenceManager
import com.cydador.android.data.api.responses.models.useractivities.ApiNotification
import com.cydador.android.data.local.data.model.notification.LocalMessageParameters
import com.cydador.android.data.local.data.model.notification.LocalNotification
import com.cydador.android.data.local.data.model.notification.LocalNotificationPersonas
import com.cydador.android.data.local.data.model.notification.LocalNotificationToDatabase
import java.util.concurrent.Callable

/**
 * Diffs the server snapshot against stored notifications and writes new rows, changed rows and
 * persona removals in one syncNotifications call.
 */
class NotificationSyncTask(
    private val repository: NotificationRepository,
    private val snapshot: NotificationRepository.NotificationsSnapshot,
) : Callable<Unit> {
    override fun call() {
        /* save last sync time */
        val context = repository.preferences.context
        val date = snapshot.date
        val editor = PreferenceManager.getDefaultSharedPreferences(context).edit()
        // Without a Date the stored sync time is removed, so the next enableProfile fetches
        // without a date filter.
        if (date != null) {
            editor.putLong("notifications.lastsync", date.time)
        } else {
            editor.remove("notifications.lastsync")
        }
        editor.apply()
        repository.notificationCounter.addCount(0)
        val personaMapper = repository.syncer
        val apiNotifications: List<ApiNotification> = snapshot.notifications
        val syncDate = snapshot.date
        val localNotifications = personaMapper.notificationSource.getNotifications()
        val notificationsMap = localNotifications.associateBy(LocalNotification::id)
        val apiNotificationsMap = apiNotifications.associateBy(ApiNotification::id)
        // IDs found only on the server become new rows. Local-only notifications are never deleted
        // here. For a duplicate API id, associateBy keeps the last entry.
        val updates = (apiNotificationsMap - notificationsMap.keys).values.toList()
        val insertList = mutableListOf<LocalNotification>()
        val messageParametersList = mutableListOf<LocalMessageParameters>()
        val notificationPersonaList = mutableListOf<LocalNotificationPersonas>()
        updates.forEach { update ->
            insertList.add(update.toLocalNotification(syncDate))
            messageParametersList.add(update.toLocalMessageParameters())
            notificationPersonaList.addAll(personaMapper.toPersonas(update))
        }
        val inserted = LocalNotificationToDatabase(
            insertList,
            messageParametersList,
            notificationPersonaList,
        )

        // IDs present on both sides are compared field by field.
        val updates2 = (notificationsMap.keys intersect apiNotificationsMap.keys).filterNotNull()
        val additions = apiNotificationsMap.filterKeys { it in updates2 }
        val oldNotifications = notificationsMap.filterKeys { it in updates2 }
        val oldMessageParameters =
            personaMapper.notificationSource.getMessageParameters(updates2)
                .associateBy(LocalMessageParameters::notificationId)
        val oldPersonas =
            personaMapper.notificationSource.getNotificationPersonas(updates2)
                .groupBy(LocalNotificationPersonas::notificationId)
        val updateList = mutableListOf<LocalNotification>()
        val updateMessageParametersList = mutableListOf<LocalMessageParameters>()
        val personaList = mutableListOf<LocalNotificationPersonas>()
        val possibleDeletes = mutableListOf<LocalNotificationPersonas>()
        updates2.forEach { update ->
            additions[update]?.let { new ->
                val oldScheduled = oldNotifications[update]!!
                val oldParams = oldMessageParameters[update]
                val oldPersona = oldPersonas[update].orEmpty()
                // Converting with the stored modified date keeps modified out of the comparison.
                // Only a real change gets stamped with syncDate.
                val converted = new.toLocalNotification(oldScheduled.modified)
                if (converted != oldScheduled) {
                    converted.modified = syncDate
                    updateList.add(converted)
                }
                val params = new.toLocalMessageParameters()
                if (params != oldParams) {
                    updateMessageParametersList.add(params)
                }
                val newPersonas = personaMapper.toPersonas(new)
                // Personas match on notificationId plus cydadorPersonaName. New pairs are added, and
                // pairs no longer sent are collected for deletion.
                newPersonas.filterTo(personaList) { persona ->
                    oldPersona.none { persona2 ->
                        persona.notificationId == persona2.notificationId
                            && persona.cydadorPersonaName == persona2.cydadorPersonaName
                    }
                }
                oldPersona.filterTo(possibleDeletes) { persona2 ->
                    newPersonas.none { persona ->
                        persona2.notificationId == persona.notificationId
                            && persona2.cydadorPersonaName == persona.cydadorPersonaName
                    }
                }
            }
        }
        // New personas of existing notifications are written with the insert batch, not with the
        // update batch.
        inserted.notificationPersonas.addAll(personaList)
        val deleted = LocalNotificationToDatabase(
            notificationPersonas = possibleDeletes,
        )
        val localNotificationToDatabase = LocalNotificationToDatabase(
            updateList.toList(),
            updateMessageParametersList.toList(),
        )
        personaMapper.notificationSource.syncNotifications(
            inserted,
            localNotificationToDatabase,
            deleted,
        )
    }
}
