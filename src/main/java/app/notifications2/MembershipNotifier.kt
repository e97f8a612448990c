package app.notifications2

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.cydador.android.shared.notifications.NotificationHelper
import com.cydador.android.shared.notifications.PushNotificationData
import app.intents.withPackage
import notification.NotificationType

/**
 * Broadcasts a push notification, syncing the cydador first when a membership was accepted.
 */
internal class MembershipNotifier(
    private val helper: NotificationHelper,
    private val data: PushNotificationData,
    private val context: Context,
) : org.reactivestreams.Publisher<Any?> {

    override fun subscribe(
        emitter: org.reactivestreams.Subscriber<in Any?>,
    ) {
        // Only MEMBERSHIP_ACCEPTED triggers a cydador sync. The broadcast below is sent for every
        // type.
        if (this.data.type == NotificationType.MEMBERSHIP_ACCEPTED) {
            // findStorage fetches the cydador's details and stores them; the service drops cydador
            // pushes without a cydador id.
            nx.i_2(this.helper
                .notificationStore
                .findStorage(this.data.cydadorId!!))
                .q(ey.a_2.c)
                .n()
        }

        // The same ordered broadcast as a plain push. Here a result receiver reports back to the
        // emitter.
        this.context.sendOrderedBroadcast(
            Intent("com.vitastudent.my.pushnotification").withPackage(this.context)
                .putExtra(
                    PushNotificationReceiver.getDataExtraKey(this.context),
                    this.data,
                ),
            null,
            MembershipResultReceiver(emitter),
            null,
            Activity.RESULT_OK,
            null,
            null,
        )
    }

    /**
     * A receiver that completes the emitter, or fails it when the broadcast result was cancelled.
     */
    class MembershipResultReceiver(
        private val emitter: org.reactivestreams.Subscriber<in Any?>,
    ) : BroadcastReceiver() {

        /**
         * The initial code is -1 and any non-zero code completes. Only a receiver that sets the
         * result to 0 turns this into NotificationDisplayCancelled.
         */
        override fun onReceive(context: Context, intent: Intent) {
            if (this.resultCode != Activity.RESULT_CANCELED) {
                this.emitter.onComplete()
            } else {
                this.emitter.onError(NotificationHelper.NotificationDisplayCancelled)
            }
        }
    }
}

/** The name ServerNotificationWorker gives this action. */
internal typealias PushNotificationAction = MembershipNotifier
