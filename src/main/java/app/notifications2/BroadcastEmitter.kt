/*
 * Publishes the outcome of handing a message notification to the app's own ordered broadcast:
 * subscribing sends the broadcast with MessageNotificationData attached, and a final
 * ResultReceiver turns the chain's result code into completion or an error on that subscriber. No
 * item is emitted, only a terminal signal.
 */
package app.notifications2

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.cydador.android.core.notifications.MessageNotificationData
import com.cydador.android.shared.notifications.NotificationHelper
import app.intents.withPackage
import app.notifications.MessageReceiver

internal class BroadcastEmitter(
    private val context: Context,
    private val data: MessageNotificationData,
) : org.reactivestreams.Publisher<Any?> {

    override fun subscribe(
        emitter: org.reactivestreams.Subscriber<in Any?>,
    ) {
        this.context.sendOrderedBroadcast(
            Intent(MessageReceiver.getActionName(this.context)).withPackage(this.context)
                .putExtra(MessageReceiver.getActionName(this.context), this.data),
            null,
            ResultReceiver(emitter),
            null,
            Activity.RESULT_OK,
            null,
            null,
        )
    }

    /**
     * A receiver that completes the emitter, or fails it when the broadcast result was cancelled.
     */
    class ResultReceiver(
        private val emitter: org.reactivestreams.Subscriber<in Any?>,
    ) : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {
            // The initial code is RESULT_OK, and receivers in the chain may change it. Only
            // RESULT_CANCELED fails: a code left at RESULT_OK, or set to RESULT_FIRST_USER, still
            // completes.
            if (this.resultCode != Activity.RESULT_CANCELED) {
                this.emitter.onComplete()
            } else {
                this.emitter.onError(NotificationHelper.NotificationDisplayCancelled)
            }
        }
    }
}
