/*
 * Shows a push notification for a PushNotificationPayload. It first sends the payload in an
 * ordered broadcast without waiting for any result, then builds a notification whose tap opens
 * either an external post or the payload's destination URI. A single id, derived from the post id
 * or the URI, serves both as the PendingIntent request code and as the notification id.
 */
package app.notifications2

import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import com.cydador.android.core.Actions
import com.cydador.android.shared.notifications.NotificationDestinationDispatcher
import com.vitastudent.my.R
import app.mapper.Mappers
import app.intents.withPackage
import notification.NotificationType
import java.util.concurrent.Callable

internal class ShowNotificationTask(
    private val presenter: PushNotificationPresenter,
    private val context: Context,
    private val payload: PushNotificationPayload,
) : Callable<Unit> {

    override fun call() {
        this.context.sendOrderedBroadcast(
            Intent("com.vitastudent.my.pushnotification").withPackage(this.context)
                .putExtra(
                    PushNotificationReceiver.getDataExtraKey(this.context),
                    payload,
                ),
            null,
            null,
            null,
            Activity.RESULT_OK,
            null,
            null,
        )

        // The post external id wins over the URI: with both set, only postExternalId is passed to
        // stableIntId; with neither set, the id comes from dz.c_2.j.a().
        val destinationId = this.payload.postExternalId
            ?.let(Mappers::stableIntId)
            ?: this.payload.destinationUri
                ?.let(Mappers::stableIntId)
        val about = destinationId
            ?: dz.c_2.j.a()

        // EXTERNAL_POST notifications open the post directly, using the cydador id and the post's
        // external id.
        val intent: PendingIntent? = if (this.payload.type == NotificationType.EXTERNAL_POST) {
            val configuration = Actions.OpenPostByExternalId.Configuration(
                this.payload.cydadorId,
                this.payload.postExternalId,
            )

            // With FLAG_CANCEL_CURRENT, an existing PendingIntent with the same request code and
            // an equal Intent is cancelled first, so an earlier notification with the same id
            // loses its tap action.
            PendingIntent.getActivity(
                this.context,
                about,
                Intent("action.launch.openpostbyexternalid").withPackage(this.context)
                    .putExtra("arg.openpostbyexternalid.configuration", configuration),
                PendingIntent.FLAG_CANCEL_CURRENT,
            )
        } else {
            val config = this.payload.destinationUri

            if (config != null) {
                PendingIntent.getActivity(
                    this.context,
                    about,
                    Intent(this.context, NotificationDestinationDispatcher::class.java)
                        .putExtra("extra.notificationdestinationdispatcher.uri", config)
                        .withPackage(this.context),
                    PendingIntent.FLAG_CANCEL_CURRENT,
                )
            } else {
                // The payload is neither EXTERNAL_POST nor carries a destination URI, so the
                // notification gets no tap intent.
                null
            }
        }

        val builder = a0.k_2(this.context, "miscellaneous_notifications")
        builder.z.icon = R.drawable.ic_push_notification
        builder.r = b0.b_2.b(this.context, R.color.colorPrimary)
        builder.p = "promo"
        builder.f(payload.title)
        builder.e(payload.message)
        builder.h(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
        builder.i = 1
        builder.w = 2
        builder.g = intent
        builder.d(true)

        // about matches the request code used above, so the notification and its tap intent share
        // one id.
        this.presenter.notificationManager.notify(about, builder.a())
    }
}
