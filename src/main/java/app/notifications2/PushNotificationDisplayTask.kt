/*
 * Turns one NotificationParams and its PushNotificationData into a posted notification plus a
 * group summary. call() derives a PendingIntent request code and a notification id from postId,
 * falling back to separate random ints when postId is null, and wraps pushData in an Intent for
 * NotificationDestinationDispatcher. The title comes from message.type through a fixed string
 * table, the body from helper.textBuilder, and the category from pushData.type. The summary and
 * message objects are configured much as in MessageNotificationDisplayTask, and photos are loaded
 * through helper.loadIcon after building. The summary is posted under an id looked up from the
 * group id, before the message itself.
 */
package app.notifications2

import android.app.Notification
import android.app.PendingIntent
import android.content.Intent
import android.media.RingtoneManager
import android.widget.RemoteViews
import app.intents.withPackage
import app.mapper.Mappers
import app.notification2.NotificationTextBuilder.NotificationParams
import com.cydador.android.shared.notifications.NotificationDestinationDispatcher
import com.cydador.android.shared.notifications.NotificationHelper
import com.cydador.android.shared.notifications.PushNotificationData
import com.vitastudent.my.R
import notification.NotificationType
import java.util.Random
import java.util.concurrent.Callable

class PushNotificationDisplayTask(
    val helper: NotificationHelper,
    val message: NotificationParams,
    val pushData: PushNotificationData,
    val target: z3.h_2,
) : Callable<Unit> {
    override fun call() {
        x00.a_2.a.a("Displaying push for content:\n $message \ndata:\n $pushData")
        val context = helper.context
        // A post gets its request code from its postId. Without one, a fresh Random int is used,
        // which may be negative, so such pushes almost never share a PendingIntent, and
        // FLAG_CANCEL_CURRENT replaces an earlier intent only for the same post.
        val stableIntId = message.postId?.let {
            Mappers.stableIntId(
                it
            )
        } ?: Random().nextInt()
        val rpia = Intent(context, NotificationDestinationDispatcher::class.java)
            .putExtra(PushNotificationReceiver.getDataExtraKey(context), pushData)
        val pi_lp = PendingIntent.getActivity(context, stableIntId,
            rpia.withPackage(context),
            PendingIntent.FLAG_CANCEL_CURRENT)
        val defaultUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        val type = message.type
        // Any type not listed here falls to notification_title_unknown instead of failing.
        val title_resource_id = when (type) {
            NotificationType.MEMBERSHIP_REQUEST -> R.string.notification_title_membership_request
            NotificationType.MEMBERSHIP_ACCEPTED -> R.string.notification_title_membership_accepted
            NotificationType.MEMBERSHIP_REJECTED -> R.string.notification_title_membership_rejected
            NotificationType.POST_REPORTED -> R.string.notification_title_post_reported
            NotificationType.POST_REMOVED -> R.string.notification_title_post_removed
            NotificationType.POST_REACTION -> R.string.notification_title_post_reaction
            NotificationType.POST_COMMENT -> R.string.notification_title_post_comment
            NotificationType.POST_BOOSTED -> R.string.notification_title_post_boost
            NotificationType.MEMBER_POST -> R.string.notification_title_member_post
            NotificationType.TREASURER_REQUEST -> R.string.notification_title_treasurer_request
            NotificationType.MADE_ADMIN -> R.string.notification_title_made_admin
            NotificationType.PAYMENT_REQUESTED -> R.string.notification_title_payment_requested
            NotificationType.PAYMENT_RECEIVED -> R.string.notification_title_payment_received
            NotificationType.PAYMENT_REJECTED -> R.string.notification_title_payment_rejected
            NotificationType.PAYMENT_FAILED -> R.string.notification_title_payment_failed
            NotificationType.PAYMENT_REMINDER -> R.string.notification_title_payment_reminder
            NotificationType.ADVERT_OFFERED -> R.string.notification_title_advert_offered
            NotificationType.ADVERT_FINISHED -> R.string.notification_title_advert_finished
            NotificationType.ADMIN_POST -> R.string.notification_title_admin_post
            NotificationType.MENTION -> R.string.notification_title_mention
            NotificationType.EVENT_INVITE -> R.string.notification_title_event_invite
            NotificationType.EVENT_ACCEPTED -> R.string.notification_title_event_accepted
            NotificationType.EVENT_CANCELLED -> R.string.notification_title_event_cancelled
            NotificationType.EVENT_UPDATED -> R.string.notification_title_event_updated
            NotificationType.POLL_POSTED -> R.string.notification_title_poll_posted
            NotificationType.POLL_RESPONSE -> R.string.notification_title_poll_response
            NotificationType.POLL_CLOSED -> R.string.notification_title_poll_closed
            NotificationType.AWARD_RECEIVED -> R.string.notification_title_award
            NotificationType.JOIN_CYDADOR -> R.string.notification_title_join_cydador
            else -> R.string.notification_title_unknown
        }
        val title_text = context.getString(title_resource_id)

        val collapsed_text_spanned = helper.textBuilder.buildText(context, message)
        // Computed with isSummary = true. This string is assigned to both objects, and it also
        // picks the summary id in the table at the end.
        val group_id = with(helper) { type.getGroupId(isSummary = true) }
        // notification category, chosen from the type of the push itself
        val category = when (pushData.type) {
            // The title uses message.type but the category uses pushData.type;
            // PushNotificationMapper copies one into the other, so the two agree for params built
            // there. For example, POST_COMMENT is unlisted and becomes CATEGORY_SOCIAL, while
            // PAYMENT_REMINDER becomes CATEGORY_PROMO.
            NotificationType.MEMBERSHIP_REQUEST,
            NotificationType.MEMBERSHIP_ACCEPTED -> Notification.CATEGORY_EVENT
            NotificationType.PAYMENT_FAILED,
            NotificationType.PAYMENT_REMINDER -> Notification.CATEGORY_PROMO
            NotificationType.ADVERT_OFFERED,
            NotificationType.ADVERT_FINISHED,
            NotificationType.POLL_POSTED,
            NotificationType.ADMIN_POST,
            NotificationType.MENTION,
            NotificationType.EVENT_INVITE,
            NotificationType.EVENT_ACCEPTED,
            NotificationType.EVENT_CANCELLED,
            NotificationType.EVENT_UPDATED -> Notification.CATEGORY_STATUS
            else -> Notification.CATEGORY_SOCIAL
        }

        // Both objects are created with the isChild = true group id, while the summary style text
        // below uses the isSticky = true id string.
        val summary = a0.k_2(context, with(helper) { type.getGroupId(isChild = true) })
        summary.z.icon = R.drawable.ic_push_notification
        summary.r = b0.b_2.b(context, R.color.colorAccent)
        val summary_style: a0.m_2 = a0.j_2()
        summary_style.b = a0.k_2.c(with(helper) { type.getGroupId(isSticky = true) })
        summary_style.c = true
        // attach the style to the summary builder
        if (summary.l !== summary_style) {
            summary.l = summary_style
            summary_style.j(summary)
        }
        summary.p = category
        summary.m = group_id
        summary.x = 2
        summary.n = true
        summary.d(true)

        val builder = a0.k_2(context, with(helper) { type.getGroupId(isChild = true) })
        builder.z.icon = R.drawable.ic_push_notification
        builder.r = b0.b_2.b(context, R.color.colorAccent)
        builder.p = category
        val builder_style: a0.m_2 = a0.l_2()
        // attach the style to the notification builder
        if (builder.l !== builder_style) {
            builder.l = builder_style
            builder_style.j(builder)
        }
        val expanded_remote = RemoteViews(context.packageName, R.layout.notification_expanded_custom)
        expanded_remote.setTextViewText(R.id.tv_nec_title, title_text)
        expanded_remote.setTextViewText(R.id.tv_nec_content, collapsed_text_spanned)
        val collapsed_remote = RemoteViews(context.packageName, R.layout.notification_collapsed_custom)
        collapsed_remote.setTextViewText(R.id.tv_nec_title, title_text)
        collapsed_remote.setTextViewText(R.id.tv_nec_content, collapsed_text_spanned)
        builder.t = collapsed_remote
        builder.u = expanded_remote
        builder.f(collapsed_text_spanned)

        builder.h(defaultUri)
        builder.m = group_id
        builder.i = 1
        builder.w = 2
        builder.g = pi_lp
        builder.d(true)

        val final_notif = builder.a()
        // Computed separately from stableIntId. With a null postId, a second, unrelated random int
        // is drawn, so each such push gets its own notification instead of replacing one. With a
        // postId, toInt keeps the low 32 bits of the Long.
        val map_list_id = message.postId?.let { Mappers.stableLongId(it).toInt() } ?: Random().nextInt()

        // When built by PushNotificationMapper, message.bio is the group's description and
        // message.description is the record's location.
        helper.loadIcon(
            target, R.id.iv_nec_persona_photo, expanded_remote, final_notif, map_list_id,
                message.bio)
        helper.loadIcon(
            target, R.id.iv_nec_cydador_photo, expanded_remote, final_notif, map_list_id,
                message.description)
        helper.loadIcon(
            target, R.id.iv_nec_persona_photo, collapsed_remote, final_notif, map_list_id,
                message.bio)
        helper.loadIcon(
            target, R.id.iv_nec_cydador_photo, collapsed_remote, final_notif, map_list_id,
                message.description)

        // Group ids map to fixed summary ids; for example, com.vitastudent.my.events gives 603 and
        // any unlisted string gives 606. The 607 entry is the same id that
        // MessageNotificationDisplayTask uses for its summary.
        val group_summary_id: Int = when (group_id) {
            "com.vitastudent.my.adminposts" -> 600
            "com.vitastudent.my.events" -> 603
            "com.vitastudent.my.paymentposts" -> 601
            "com.vitastudent.my.memberships" -> 604
            "com.vitastudent.my.adverts" -> 605
            "com.vitastudent.my.messages" -> 607
            "com.vitastudent.my.posts" -> 602
            else -> 606
        }
        // The summary is posted first, then the message under map_list_id. A later push with the
        // same group id reposts its summary under the same id.
        helper.notificationManager.notify(group_summary_id, summary.a())
        helper.notificationManager.notify(map_list_id, final_notif)
    }
}
