package app.notification2

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.lifecycle.s_2
import app.cards.draft.CardDraft
import app.booking2.AccountRecord
import app.category.ColorPalette
import app.event.ItemType
import com.vitastudent.my.R
import notification.NotificationType
import profile.model.SessionSummary
import java.util.Date

/**
 * Builds the texts of notifications, for pushes and for the in-app list. Screens make it without
 * a context; the payment request details screen passes one.
 */
class NotificationTextBuilder(val context: Context? = null) {

    /**
     * What a tap on a row of the in-app list asks for (NotificationActionHandler posts it, the list's
     * PostActionObserver opens the screen): each carries the row's notification and what the screen
     * needs.
     */
    sealed class NotificationItem(val notification: SessionSummary) {
        class UserAndPairItem(notification: SessionSummary, val fields: ContentFields) : NotificationItem(notification)
        class UserOnlyItem(notification: SessionSummary) : NotificationItem(notification)
        class UserAndNameItem(notification: SessionSummary, val community: CardDraft) : NotificationItem(notification)
        class UserAndTargetItem(notification: SessionSummary, val community: CardDraft) : NotificationItem(notification)
        class UserAndTextsItem(notification: SessionSummary, val communityId: String?, val externalPostId: String?) :
            NotificationItem(notification)
        class UserAndTextItem(notification: SessionSummary, val url: String?) : NotificationItem(notification)
        class UserAndEntityItem(notification: SessionSummary, val communityId: String?) : NotificationItem(notification)

        /** The post a row leads to: its padoq, titles, and whether it is an event. */
        data class ContentFields(
            val title: String?,
            val subtitle: String?,
            val communityId: String?,
            val originalTitle: String?,
            val isEvent: Boolean
        )
    }

    /** The rows' taps, as the list observes them. */
    val actions = s_2<NotificationItem>()

    /** What a push shows, taken from the push payload, its padoq and its persona. */
    data class NotificationParams(
        val type: NotificationType,
        val group: String,
        val sent: Date?,
        val summary: String?,
        val subtitle: String?,
        val description: String?,
        val color: ColorPalette?,
        val name: String?,
        val bio: String?,
        val customName: String?,
        val postId: String?,
        val pollId: String?,
        val amount: Int?,
        val title: String?,
        val currency: String?,
        val account: List<AccountRecord>?,
    )

    /**
     * What a row of the in-app list shows (NotificationItem fills it from the stored notification):
     * the push's parameters in the same order, with the post's kind after the poll and the extra
     * text at the end. The senders stand where the push has its persona's account.
     */
    data class TextData(
        val type: NotificationType?,
        val group: String?,
        val sent: Date?,
        val summary: String?,
        val subtitle: String?,
        val description: String?,
        val color: ColorPalette?,
        val name: String?,
        val bio: String?,
        val customName: String?,
        val postId: String?,
        val pollId: String?,
        val itemType: ItemType?,
        val amount: Int?,
        val title: String?,
        val currency: String?,
        val account: List<AccountRecord>?,
        val extra: String?,
    )

    /**
     * The body of a push: who did what, by type, then the push's title when it has one. The
     * persona's own name for the padoq stands before the default name.
     */
    fun buildText(context: Context, params: NotificationParams): CharSequence =
        buildText(context, params.type, params.customName ?: params.name, params.title)

    /** The text of a row of the in-app list: as a push's, the first sender named when no persona is. */
    fun buildText(context: Context, data: TextData): CharSequence =
        buildText(context, data.type, data.customName ?: data.name ?: data.account?.firstOrNull()?.displayName(), data.title)

    private fun buildText(context: Context, type: NotificationType?, name: String?, title: String?): CharSequence {
        val who = name ?: context.getString(R.string.notification_text_someone)
        val text = context.getString(textResource(type), who)
        return if (title.isNullOrBlank()) text
        else context.getString(R.string.notification_text_with_title, text, title)
    }

    /** The icon of a row of the in-app list, by the kind of the notification. */
    fun getIcon(context: Context, type: NotificationType?): Drawable? =
        ContextCompat.getDrawable(context, iconResource(type))

    private fun iconResource(type: NotificationType?): Int = when (type) {
        NotificationType.MEMBERSHIP_REQUEST, NotificationType.MEMBERSHIP_ACCEPTED, NotificationType.MEMBERSHIP_REJECTED,
        NotificationType.MADE_ADMIN, NotificationType.JOIN_CYDADOR -> R.drawable.ic_join_star
        NotificationType.POST_REACTION -> R.drawable.ic_thumb_like_filled
        NotificationType.POST_COMMENT, NotificationType.MENTION -> R.drawable.ic_post_chat
        NotificationType.TREASURER_REQUEST, NotificationType.PAYMENT_REQUESTED, NotificationType.PAYMENT_RECEIVED,
        NotificationType.PAYMENT_REJECTED, NotificationType.PAYMENT_FAILED, NotificationType.PAYMENT_REMINDER ->
            R.drawable.ic_post_money_request
        NotificationType.EVENT_INVITE, NotificationType.EVENT_ACCEPTED, NotificationType.EVENT_CANCELLED,
        NotificationType.EVENT_UPDATED -> R.drawable.ic_post_event
        NotificationType.POLL_POSTED, NotificationType.POLL_RESPONSE, NotificationType.POLL_CLOSED -> R.drawable.ic_post_poll
        else -> R.drawable.ic_push_notification
    }

    private fun textResource(type: NotificationType?): Int = when (type) {
        NotificationType.MEMBERSHIP_REQUEST -> R.string.notification_text_membership_request
        NotificationType.MEMBERSHIP_ACCEPTED -> R.string.notification_text_membership_accepted
        NotificationType.MEMBERSHIP_REJECTED -> R.string.notification_text_membership_rejected
        NotificationType.POST_REPORTED -> R.string.notification_text_post_reported
        NotificationType.POST_REMOVED -> R.string.notification_text_post_removed
        NotificationType.POST_REACTION -> R.string.notification_text_post_reaction
        NotificationType.POST_COMMENT -> R.string.notification_text_post_comment
        NotificationType.POST_BOOSTED -> R.string.notification_text_post_boosted
        NotificationType.MEMBER_POST -> R.string.notification_text_member_post
        NotificationType.TREASURER_REQUEST -> R.string.notification_text_treasurer_request
        NotificationType.MADE_ADMIN -> R.string.notification_text_made_admin
        NotificationType.PAYMENT_REQUESTED -> R.string.notification_text_payment_requested
        NotificationType.PAYMENT_RECEIVED -> R.string.notification_text_payment_received
        NotificationType.PAYMENT_REJECTED -> R.string.notification_text_payment_rejected
        NotificationType.PAYMENT_FAILED -> R.string.notification_text_payment_failed
        NotificationType.PAYMENT_REMINDER -> R.string.notification_text_payment_reminder
        NotificationType.ADVERT_OFFERED -> R.string.notification_text_advert_offered
        NotificationType.ADVERT_FINISHED -> R.string.notification_text_advert_finished
        NotificationType.ADMIN_POST -> R.string.notification_text_admin_post
        NotificationType.MENTION -> R.string.notification_text_mention
        NotificationType.EVENT_INVITE -> R.string.notification_text_event_invite
        NotificationType.EVENT_ACCEPTED -> R.string.notification_text_event_accepted
        NotificationType.EVENT_CANCELLED -> R.string.notification_text_event_cancelled
        NotificationType.EVENT_UPDATED -> R.string.notification_text_event_updated
        NotificationType.POLL_POSTED -> R.string.notification_text_poll_posted
        NotificationType.POLL_RESPONSE -> R.string.notification_text_poll_response
        NotificationType.POLL_CLOSED -> R.string.notification_text_poll_closed
        NotificationType.AWARD_RECEIVED -> R.string.notification_text_award_received
        NotificationType.JOIN_CYDADOR -> R.string.notification_text_join_cydador
        else -> R.string.notification_text_unknown
    }
}
