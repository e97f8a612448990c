/*
 * Schedules reminder notifications as exact alarms. scheduleAll keeps only future reminders of
 * type REMINDER. For each one, createPendingIntent builds the notification from the login state
 * and wraps it in a broadcast PendingIntent for NotificationPublisher, and CancelAlarmFunction
 * then cancels and re-sets its alarm. computeTriggerMillis converts the end date into the
 * elapsed-realtime clock those alarms use.
 */
package app.reminders

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import app.session2.SessionChecker
import com.cydador.android.core.reminders.NotificationPublisher
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import reminder.ReminderDetails
import reminder.ReminderType
import java.util.Date

class ReminderScheduler(val context: Context, private val dataSource: SessionChecker) {


    val alarmManager: AlarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
    val notificationManager: NotificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    // Create pending intent for the reminder
    fun createPendingIntent(reminder: ReminderDetails) =
            dataSource.isLoggedIn()
                    .map(ReminderNotificationBuilder(this, reminder))
                    .map(object : Function<Notification, PendingIntent> {
                        override fun apply(t: Notification): PendingIntent {
                            var notification = t;
                            val notificationIntent = Intent(context, NotificationPublisher::class.java)
                            // The extra id and the request code are both the name's hashCode, so
                            // rescheduling the same reminder reuses the same PendingIntent and
                            // replaces its extras.
                            notificationIntent.putExtra("notification_id", reminder.name.hashCode())
                            notificationIntent.putExtra("notification", notification)
                            return PendingIntent.getBroadcast(context, reminder.name.hashCode(), notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT)
                        }
                    })


    /**
     * Schedule all reminders that are still in the future, i.e. if the reminder was scheduled for
     * "7AM" and it is "3PM" now, then skip the reminder.
     */
    fun scheduleAll(reminders: List<ReminderDetails>): Completable =
            Observable.fromIterable(reminders)
                    .filter(ReminderFilter)
                    .flatMapCompletable({
                        createPendingIntent(it)
                                .flatMapCompletable(CancelAlarmFunction(this, it))
                    }, false)

    private object ReminderFilter : Predicate<ReminderDetails> {
        // A null endDate does not compare equal to true, so such reminders are dropped.
        override fun test(reminder: ReminderDetails) = reminder.kind == ReminderType.REMINDER && reminder.endDate?.after(Date()) == true
    }

    /**
     * Example: an end date 60,000 ms after the current wall-clock time, with elapsedRealtime at
     * 5,000,000, gives 5,060,000. endDate must be non-null, which ReminderFilter guarantees for
     * scheduleAll.
     */
    fun computeTriggerMillis(reminder: ReminderDetails): Long =
            (reminder.endDate!!.time - System.currentTimeMillis()) +
                    SystemClock.elapsedRealtime()
}
