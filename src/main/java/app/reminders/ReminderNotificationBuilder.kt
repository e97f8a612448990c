/*
 * Builds the high-priority notification for one reminder from the login flag it receives. The
 * title is the reminder title string plus the subject, the body is the location, and tapping the
 * notification opens an activity intent built from that flag. On Android O and later the builder
 * also registers the "reminders" channel it names.
 */
package app.reminders

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import app.launch.DefaultIntentFactory
import app.mapper.Mappers
import com.vitastudent.my.R
import io.reactivex.functions.Function
import reminder.ReminderDetails

internal class ReminderNotificationBuilder(private val scheduler: ReminderScheduler,
                                           private val reminder: ReminderDetails) : Function<Boolean, Notification> {
    override fun apply(show: Boolean): Notification =
            NotificationCompat.Builder(scheduler.context, "reminders").apply {
                setContentTitle(
                        scheduler.context.getString(R.string.core_reminder_notification_title) +
                                (if (reminder.subject.orEmpty().isNotEmpty()) " - ${reminder.subject}" else " "))
                setContentText(reminder.location)
                setStyle(NotificationCompat.BigTextStyle().bigText(reminder.location))
                setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                setSmallIcon(R.drawable.ic_reminder_push)
                color = ContextCompat.getColor(scheduler.context, R.color.colorAccent)
                setAutoCancel(true)
                setCategory(Notification.CATEGORY_ALARM)
                priority = NotificationCompat.PRIORITY_HIGH

                // Intent opened when the notification is clicked.
                val mainIntent = DefaultIntentFactory.buildIntent(scheduler.context, show)

                // SINGLE_TOP reuses the activity if it is already on top instead of stacking a
                // copy.
                mainIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                // The request code comes from the reminder name, and FLAG_UPDATE_CURRENT makes a
                // matching existing PendingIntent take this intent's extras.
                setContentIntent(PendingIntent.getActivity(
                        scheduler.context,
                        Mappers.stableIntId(reminder.name),
                        mainIntent, PendingIntent.FLAG_UPDATE_CURRENT))

                val channelName = scheduler.context.getString(R.string.core_notification_channel_reminder_title)
                // Channels exist only from Android O; below it, the priority set above governs how
                // the notification is shown.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    scheduler.notificationManager.createNotificationChannel(
                            NotificationChannel("reminders", channelName, NotificationManager.IMPORTANCE_HIGH))
                    setChannelId("reminders")
                }
            }.build()
}
