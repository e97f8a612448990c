/*
 * Builds and posts a chat-message notification together with a group summary. call() first creates
 * a PendingIntent that opens NotificationDestinationDispatcher carrying messageData. It then
 * composes a title with sender.displayName and recipient.subtitle in bold and the subtitle
 * colored, and picks an image or text-only expanded layout. Two a0.k_2 objects are configured: one
 * as the summary and one for this message, which takes both RemoteViews and is built before
 * helper.loadIcon fills the photo slots. Last, the summary is posted under the fixed id 607 and
 * the message under an id derived from chatId.
 */
package app.notifications2

import android.app.PendingIntent
import android.content.Intent
import android.media.RingtoneManager
import android.text.SpannableStringBuilder
import android.widget.RemoteViews
import app.intents.withPackage
import app.mapper.Mappers
import app.question.mapping.toThemeColor
import app.membership2.Group2
import app.text.applyBoldIgnoreCase
import app.text.applyColor
import com.cydador.android.core.notifications.MessageNotificationData
import com.cydador.android.shared.notifications.NotificationDestinationDispatcher
import com.cydador.android.shared.notifications.NotificationHelper
import com.vitastudent.my.R
import forms.Record
import app.notifications.MessageReceiver
import java.util.concurrent.Callable

class MessageNotificationDisplayTask(
    val helper: NotificationHelper,
    val messageData: MessageNotificationData,
    val sender: Group2,
    val recipient: Record,
    val target: z3.h_2
) : Callable<Unit>
{
    override fun call() {
        val context = helper.context
        // Request code for the PendingIntent below. With FLAG_CANCEL_CURRENT, an earlier
        // PendingIntent with the same code and an equal Intent is cancelled and replaced, so the
        // extra always holds the newest messageData.
        val stableIntId = Mappers.stableIntId(messageData.chatId)
        val rpia = Intent(context, NotificationDestinationDispatcher::class.java)
            .putExtra(MessageReceiver.getActionName(context), messageData)
        val pi_lp = PendingIntent.getActivity(
            context, stableIntId,
            rpia.withPackage(context),
            PendingIntent.FLAG_CANCEL_CURRENT
        )
        val defaultUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val builderText = SpannableStringBuilder(context.getString(R.string.notification_message_title_format, sender.defaultName, recipient.subtitle))
        builderText.applyBoldIgnoreCase(sender.displayName)
        builderText.applyBoldIgnoreCase(recipient.subtitle)
        // recipient.owner must be non-null here: the !! throws NullPointerException before
        // anything is posted.
        builderText.applyColor(b0.b_2.b(context, recipient.owner!!.toThemeColor().colorRes()), recipient.subtitle)
        // An image message shows the fixed notification_message_image_sent string instead of
        // messageData.text, and it does so in both layouts.
        val collapsedText = if (messageData.image != null) context.getString(R.string.notification_message_image_sent) else messageData.text

        val expanded_remote = if (messageData.image != null) {
            RemoteViews(context.packageName, R.layout.notification_expanded_custom_image)
        } else {
            RemoteViews(context.packageName, R.layout.notification_expanded_custom)
        }
        expanded_remote.setTextViewText(R.id.tv_nec_title, builderText)
        expanded_remote.setTextViewText(R.id.tv_nec_content, collapsedText)

        val collapsed_remote = RemoteViews(context.packageName, R.layout.notification_collapsed_custom)
        collapsed_remote.setTextViewText(R.id.tv_nec_title, builderText)
        collapsed_remote.setTextViewText(R.id.tv_nec_content, collapsedText)

        val group_id = "cydador_messages"

        val summary = a0.k_2(context, group_id)
        summary.z.icon = R.drawable.ic_push_notification
        summary.r = b0.b_2.b(context, R.color.colorAccent)
        val summary_style: a0.m_2 = a0.j_2()
        summary_style.b = a0.k_2.c(context.getString(R.string.notification_group_summary_messages))
        summary_style.c = true
        // attach the style to the summary builder
        if (summary.l !== summary_style) {
            summary.l = summary_style
            summary_style.j(summary)
        }

        summary.p = "msg"
        summary.m = "com.vitastudent.my.messages"
        summary.x = 2
        summary.n = true
        summary.d(true)

        val builder = a0.k_2(context, group_id)
        builder.z.icon = R.drawable.ic_push_notification
        builder.r = b0.b_2.b(context, R.color.colorAccent)
        builder.p = "msg"
        builder.f("$builderText: $collapsedText")
        val builder_style: a0.m_2 = a0.l_2()
        // attach the style to the notification builder
        if (builder.l !== builder_style) {
            builder.l = builder_style
            builder_style.j(builder)
        }

        builder.t = collapsed_remote
        builder.u = expanded_remote

        builder.h(defaultUri)
        builder.g = pi_lp
        builder.i = 1
        builder.m = "com.vitastudent.my.messages"
        builder.w = 1
        builder.s = 0
        builder.d(true)

        val final_notif = builder.a()

        // toInt keeps the low 32 bits of the Long, so 0x1_0000_0005 becomes 5. This int is both
        // the loadIcon id and the notify id, and posting again under the same id replaces the
        // notification already shown.
        val map_list_id = Mappers.stableLongId(messageData.chatId).toInt()
        // The content picture is loaded only into the expanded view, and only when the message
        // carries an image.
        if (messageData.image != null) {
            helper.loadIcon(
                target,
                R.id.iv_nec_content,
                expanded_remote,
                final_notif,
                map_list_id,
                messageData.image,
                false
            )
        }
        // Sender and recipient photos go into both the expanded and collapsed views. Every
        // loadIcon call receives the already built final_notif and map_list_id, so these calls can
        // only come after builder.a().
        helper.loadIcon(
            target, R.id.iv_nec_persona_photo, expanded_remote, final_notif, map_list_id,
            sender.description)
        helper.loadIcon(
            target, R.id.iv_nec_cydador_photo, expanded_remote, final_notif, map_list_id,
            recipient.location)
        helper.loadIcon(
            target, R.id.iv_nec_persona_photo, collapsed_remote, final_notif, map_list_id,
            sender.description)
        helper.loadIcon(
            target, R.id.iv_nec_cydador_photo, collapsed_remote, final_notif, map_list_id,
            recipient.location)

        // Summary id 607 matches the com.vitastudent.my.messages entry in
        // PushNotificationDisplayTask's table, and the summary is posted before the message
        // notification.
        helper.notificationManager.notify(607, summary.a())
        helper.notificationManager.notify(map_list_id, final_notif)
    }
}
