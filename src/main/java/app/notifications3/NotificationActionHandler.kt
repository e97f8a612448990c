/*
 * Handles a click on a notification row by building a NotificationItem that matches the
 * notification type and passing it to the text builder's actions, which the fragment observes with
 * PostActionObserver. Only NotificationItem and SimpleNotificationItem rows carry a notification,
 * and any other row is ignored. The type checks run in order, so the first match wins, and the
 * general branch covers every type it does not exclude.
 */
package app.notifications3

import android.view.View
import az.QuadFunction
import notification.NotificationType
import app.event.ItemType
import app.notification2.NotificationTextBuilder.NotificationItem
import zd.ItemContext
import zd.ListItem
import java.util.Objects

class NotificationActionHandler(private val fragment: NotificationsFragment) :
    QuadFunction<View, ItemContext, ListItem<*>, Int, Boolean> {
    override fun invoke(view: View, adapter: ItemContext, item: ListItem<*>, position: Int): Boolean {
        // Reads the notification from either row kind; if the row is neither, summary is null and
        // nothing is sent.
        val summary = (item as? app.notifications3.NotificationItem)?.model
            ?: (item as? SimpleNotificationItem)?.model
        if (summary != null) {
            val textBuilder = fragment.textBuilder
            Objects.requireNonNull(textBuilder)
            val type = summary.type
            if (type == NotificationType.MEMBERSHIP_REQUEST) {
                textBuilder.actions.j(NotificationItem.UserAndNameItem(summary, summary.community))
            } else if (type == NotificationType.MEMBERSHIP_ACCEPTED) {
                textBuilder.actions.j(NotificationItem.UserAndTargetItem(summary, summary.community))
            } else if (type == NotificationType.EXTERNAL_POST) {
                // The profile holds the payload under NotificationMapper's names: title is the padoq's
                // id, email the post's, location its uri, village and region the parent post's id and
                // uri, avatarUrl the post's kind, groupName the link and count the external post id.
                val h = summary.profile
                textBuilder.actions.j(
                    NotificationItem.UserAndTextsItem(
                        summary,
                        h.title,
                        h.count
                    )
                )
            } else if (type == NotificationType.APP_MESSAGE) {
                textBuilder.actions.j(NotificationItem.UserAndTextItem(summary, summary.profile.groupName))
            } else if (type == NotificationType.PAYMENT_RECEIVED && summary.profile.avatarUrl == ItemType.UNKNOWN) {
                textBuilder.actions.j(NotificationItem.UserOnlyItem(summary))
            } else if (type != NotificationType.MEMBERSHIP_REJECTED && type != NotificationType.UNKNOWN && type != NotificationType.JOIN_CYDADOR) {
                val h = summary.profile
                val title = h.email
                if (title != null) {
                    val subtitle = h.location
                    val communityId = h.title
                    val secondarySubtitle = h.region
                    val secondaryTitle = h.village
                    val itemType = h.avatarUrl
                    // A target counts as an event when its item kind is EVENT or PAYMENT_RQ, or
                    // when the notification is any event invite.
                    val isEvent =
                        itemType == ItemType.EVENT ||
                                itemType == ItemType.PAYMENT_RQ ||
                                type == NotificationType.EVENT_INVITE

                    // When both parent fields are set, the parent is shown and the post's own id
                    // is kept as originalTitle. For example, with village and region set, title
                    // comes from village, subtitle from region and originalTitle from email.
                    val hasSecondary =
                        (secondaryTitle != null && secondarySubtitle != null)
                    val shownTitle = if (hasSecondary) secondaryTitle else title

                    val shownSubtitle = if (hasSecondary) secondarySubtitle else subtitle
                    val originalTitle = if (hasSecondary) title else null
                    val contentFields = NotificationItem.ContentFields(
                        title = shownTitle,
                        subtitle = shownSubtitle,
                        communityId = communityId,
                        originalTitle = originalTitle,
                        isEvent = isEvent
                    )
                    textBuilder.actions.j(
                        NotificationItem.UserAndPairItem(
                            summary,
                            contentFields
                        )
                    )
                }
            } else if (type == NotificationType.JOIN_CYDADOR) {
                textBuilder.actions.j(NotificationItem.UserAndEntityItem(summary, summary.profile.title))
            }
        }

        // Always reports the click as consumed, even when no item was produced.
        return true
    }
}
