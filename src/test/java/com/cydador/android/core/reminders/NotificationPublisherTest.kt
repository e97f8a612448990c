/*
 * Checks that a broadcast addressed to NotificationPublisher, carrying a built notification and an
 * id, leaves that notification posted under that id.
 */
package com.cydador.android.core.reminders

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import start.AppRunner
import org.robolectric.Shadows.shadowOf

@RunWith(AppRunner::class)
class NotificationPublisherTest {

    @Test
    fun reminderBroadcastPostsItsNotification() {
        val context = RuntimeEnvironment.getApplication()
        val notification = Notification.Builder(context).setContentTitle("Reminder").build()
        // The explicit component sends the intent to NotificationPublisher alone, and the test
        // relies on it reading these two extra keys.
        context.sendBroadcast(Intent(context, NotificationPublisher::class.java)
                .putExtra("notification", notification)
                .putExtra("notification_id", 7))
        // The broadcast is delivered only when the main looper runs its queued work.
        shadowOf(Looper.getMainLooper()).idle()

        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Looks up id 7, the id sent above, and compares the posted title.
        assertEquals("Reminder", shadowOf(shadowOf(manager).getNotification(7)).contentTitle)
    }
}
