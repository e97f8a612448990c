// Stand-in for Firebase Cloud Messaging: no server sends anything here. It gives this install a
// token and keeps the topics it subscribes to; a message reaches the app only as the host hands
// it to the app's FirebaseMessagingService (see that file).
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class FirebaseMessaging private constructor() {
    private val deviceToken = UUID.randomUUID().toString()
    private val subscribed = mutableSetOf<String>()

    /** c.b(): whether the token is fetched on its own (always, here). */
    @JvmField val c = AutoInit()

    class AutoInit {
        fun b() = true
    }

    val token: Task<String> get() = Tasks.forResult(deviceToken)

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

        @JvmStatic
        fun getInstance() = instance
    }
}
