// Stand-in for the Firebase Messaging topics subscriber under its shrunken name: e queues a topic
// operation and g runs what is queued, through FirebaseMessaging.
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import topics.TopicOperation

class c_2(private val messaging: FirebaseMessaging = FirebaseMessaging.getInstance()) {
    private val queue = ArrayDeque<Pair<TopicOperation, TaskCompletionSource<Void>>>()

    @Synchronized
    fun e(operation: TopicOperation): Task<Void> =
        TaskCompletionSource<Void>().also { queue.addLast(operation to it) }.task

    @Synchronized
    fun g() {
        while (queue.isNotEmpty()) {
            val (operation, source) = queue.removeFirst()
            if (operation.operation == "S") messaging.subscribeToTopic(operation.topic)
            else messaging.unsubscribeFromTopic(operation.topic)
            source.setResult(null)
        }
    }
}
