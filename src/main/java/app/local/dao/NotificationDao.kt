/*
 * Stores notifications together with their message parameters and persona rows, kept in three
 * tables. syncNotifications writes one batch in a transaction: it inserts all three kinds, deletes
 * personas, then updates notifications and message parameters. The reads give an unread count
 * scoped to the user table's uid and a relation-loaded list with unvisited items first.
 */
package app.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.cydador.android.data.local.data.model.notification.ComplexNotificationFromDatabase
import com.cydador.android.data.local.data.model.notification.LocalMessageParameters
import com.cydador.android.data.local.data.model.notification.LocalNotification
import com.cydador.android.data.local.data.model.notification.LocalNotificationPersonas
import com.cydador.android.data.local.data.model.notification.LocalNotificationToDatabase
import cx.g_2

@Dao
abstract class NotificationDao {
    // Notifications
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertNotifications(notifications: List<LocalNotification>)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    abstract fun updateNotifications(notifications: List<LocalNotification>)

    /**
     * A notification counts only when it is not muted, has a received_at value, belongs to the uid
     * from the user table and has no is_visited value. If the user table is empty, the subquery
     * yields NULL and the count is 0.
     */
    @Query("SELECT COUNT(*) FROM notification WHERE is_muted = 0 AND received_at IS NOT NULL AND cydador_user = (SELECT uid FROM user) AND is_visited IS NULL")
    abstract fun getUnreadNotificationCount(): g_2<Int>

    /**
     * SQLite puts NULL first in ascending order, so notifications with no is_visited value come
     * before visited ones. Within each group the newest received_at comes first, and at most 10000
     * rows are loaded.
     */
    @Transaction
    @Query("SELECT * FROM notification ORDER BY is_visited ASC, received_at DESC LIMIT 10000")
    abstract fun observeComplexNotifications(): g_2<List<ComplexNotificationFromDatabase>>

    @Query("SELECT * FROM notification")
    abstract fun getNotifications(): List<LocalNotification>

    @Query("DELETE FROM notification")
    abstract fun clearNotifications()

    @Query("DELETE FROM notification WHERE id = :id")
    abstract fun deleteNotification(id: String)

    //Message parameters
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertMessageParameters(messageParameters: List<LocalMessageParameters>)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    abstract fun updateMessageParameters(messageParameters: List<LocalMessageParameters>)

    @Query("SELECT * FROM message_parameters WHERE notification_id IN (:ids)")
    abstract fun getMessageParameters(ids: List<String>): List<LocalMessageParameters>

    @Query("DELETE FROM message_parameters WHERE id IN (:ids)")
    abstract fun deleteNotificationsByIds(ids: List<String>)

    //Notification Personas
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertNotificationPersonas(messageParameters: List<LocalNotificationPersonas>)

    @Query("SELECT * FROM notification_persona WHERE notification_id IN (:ids)")
    abstract fun getNotificationPersonas(ids: List<String>): List<LocalNotificationPersonas>

    @Query("DELETE FROM notification_persona WHERE id IN (:ids)")
    abstract fun deleteNotificationPersonas(ids: List<Long>)

    @Transaction
    @Query("DELETE FROM notification")
    abstract fun deleteAllNotifications()

    @Transaction
    open fun syncNotifications(
        insertData: LocalNotificationToDatabase,
        updateData: LocalNotificationToDatabase,
        deleteData: LocalNotificationToDatabase,
    ) {
        // Inserts run without empty checks. From deleteData only the persona ids are read:
        // personas with a null id are dropped by mapNotNull, and an empty id list deletes nothing.
        insertNotifications(insertData.notifications)
        insertMessageParameters(insertData.messageParameters)
        insertNotificationPersonas(insertData.notificationPersonas)

        val personas = deleteData.notificationPersonas.mapNotNull {
            it.id
        }

        deleteNotificationPersonas(personas)

        updateNotifications(updateData.notifications)
        updateMessageParameters(updateData.messageParameters)
    }
}
