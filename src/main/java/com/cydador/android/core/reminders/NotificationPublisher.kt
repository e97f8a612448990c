/*
 * Receives a broadcast whose intent holds a ready Notification under "notification" and posts it
 * through the system NotificationManager under the id in "notification_id".
 */
package com.cydador.android.core.reminders

import android.app.Notification
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class NotificationPublisher : BroadcastReceiver() {
    @JvmField var context: Context? = null
    @JvmField var intent: Intent? = null

    override fun onReceive(context: Context, intent: Intent) {
        this.context = context
        this.intent = intent
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notification = this.intent!!.getParcelableExtra<Notification>("notification")
        // A missing id falls back to 0, and posting under an id already shown replaces that
        // notification.
        notificationManager.notify(this.intent!!.getIntExtra("notification_id", 0), notification)
    }
}
