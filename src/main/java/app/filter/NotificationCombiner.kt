package app.filter

import io.reactivex.functions.BiFunction
import notification.Notification2
import user.UserProfile

/**
 * Joins each emission of the stored notifications with the latest cached user (the notification
 * list's initial sync, InitialSyncAction): the list passes on unchanged, so it is shown once the
 * user has loaded.
 */
object NotificationCombiner : BiFunction<List<Notification2>, UserProfile, List<Notification2>> {
    override fun apply(notifications: List<Notification2>, user: UserProfile): List<Notification2> =
        notifications
}
