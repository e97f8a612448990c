// Stand-in for Firebase Cloud Messaging: it gives this install a token and keeps the topics it
// subscribes to. A message that a server (the back end's replacement) sends to this install's token
// is handed to the app's FirebaseMessagingService as the host does: a MESSAGING_EVENT service start
// (see that file), from the process's main thread.
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import java.util.UUID

class FirebaseMessaging private constructor() {
    @Volatile private var deviceToken = UUID.randomUUID().toString()
    private val subscribed = mutableSetOf<String>()

    /** c.b(): whether the token is fetched on its own (always, here). */
    @JvmField val c = AutoInit()

    class AutoInit {
        fun b() = true
    }

    val token: Task<String> get() = Tasks.forResult(deviceToken)

    /** As Cloud Messaging renews this install's token: the app's messaging service is started with the new one (NEW_TOKEN). */
    fun renewToken() {
        deviceToken = UUID.randomUUID().toString()
        val context = app ?: return
        val intent = Intent(FirebaseMessagingService.NEW_TOKEN).setPackage(context.packageName).putExtra("token", deviceToken)
        Handler(Looper.getMainLooper()).post { context.startService(intent) }
    }

    /** The topics subscribed to now. */
    val topics: Set<String> @Synchronized get() = subscribed.toSet()

    @Synchronized
    fun subscribeToTopic(topic: String): Task<Void> {
        subscribed += topic
        return Tasks.forResult(null)
    }

    @Synchronized
    fun unsubscribeFromTopic(topic: String): Task<Void> {
        subscribed -= topic
        return Tasks.forResult(null)
    }

    companion object {
        private val instance = FirebaseMessaging()

        /** The app of this process (set by the start-up provider), to which messages are delivered. */
        @Volatile
        @JvmStatic
        var app: Context? = null

        /** As Cloud Messaging's server does: a message to this install's token starts the app's messaging service. */
        @JvmStatic
        fun send(token: String, data: Map<String, String>) {
            val context = app ?: return
            if (token != instance.deviceToken) return
            val intent = Intent(FirebaseMessagingService.MESSAGING_EVENT).setPackage(context.packageName)
                .putExtra("google.sent_time", System.currentTimeMillis().toString())
            data.forEach { (key, value) -> intent.putExtra(key, value) }
            Handler(Looper.getMainLooper()).post { context.startService(intent) }
        }

        @JvmStatic
        fun getInstance() = instance
    }
}
