// Stand-in for the Firebase Cloud Messaging message, read from the extras the host hands over:
// "google.sent_time" (epoch ms), "gcm.notification.<field>" for the notification block
// (title, body, android_channel_id, notification_count, sound, vibrate_timings as comma-separated
// ms), and every other string extra as the data map.
package com.google.firebase.messaging

import android.os.Bundle

class RemoteMessage(private val extras: Bundle) {

    val data: Map<String, String> = extras.keySet()
        .filter { !it.startsWith("google.") && !it.startsWith("gcm.") && extras.get(it) is String }
        .associateWith { extras.getString(it)!! }

    val sentTime: Long get() = extras.get("google.sent_time")?.toString()?.toLongOrNull() ?: 0L

    val notification: Notification?
        get() = if (extras.keySet().any { it.startsWith(PREFIX) }) Notification(extras) else null

    class Notification(private val extras: Bundle) {
        val title: String? get() = extras.getString(PREFIX + "title")
        val body: String? get() = extras.getString(PREFIX + "body")
        val channelId: String? get() = extras.getString(PREFIX + "android_channel_id")
        val notificationCount: Int? get() = extras.get(PREFIX + "notification_count")?.toString()?.toIntOrNull()
        val sound: String? get() = extras.getString(PREFIX + "sound")
        val vibrateTimings: LongArray?
            get() = extras.getString(PREFIX + "vibrate_timings")?.split(',')?.map { it.trim().toLong() }?.toLongArray()
    }

    override fun toString() = "RemoteMessage(data=$data)"

    private companion object {
        const val PREFIX = "gcm.notification."
    }
}
