package app.notifications3

import android.view.View
import az.QuadFunction
import profile.model.SessionSummary
import notification.NotificationType
import app.event.ItemType
import app.notification2.NotificationTextBuilder.NotificationItem
import zd.ItemContext
import zd.ListItem
import java.util.Objects

class NotificationActionHandler(private val fragment: NotificationsFragment) :
    QuadFunction<View, ItemContext, ListItem<*>, Int, Boolean> {
    override fun onAction(view: View, adapter: ItemContext, item: ListItem<*>, position: Int): Boolean {
        val summary = (item as? NotificationListItem)?.model as SessionSummary?
            ?: (item as? MessageNotificationItem)?.model as SessionSummary?
        if (summary != null) {
            val textBuilder = fragment.textBuilder
            Objects.requireNonNull(textBuilder)
            val type = summary.type
            if (type == NotificationType.MEMBERSHIP_REQUEST) {
                textBuilder.actions.j(NotificationItem.UserAndNameItem(summary, summary.community))
            } else if (type == NotificationType.MEMBERSHIP_ACCEPTED) {
                textBuilder.actions.j(NotificationItem.UserAndTargetItem(summary, summary.community))
            } else if (type == NotificationType.EXTERNAL_POST) {
                val h = summary.data
                textBuilder.actions.j(
                    NotificationItem.UserAndTextsItem(
                        summary,
                        h.communityId,
                        h.externalPostId
                    )
                )
            } else if (type == NotificationType.APP_MESSAGE) {
                textBuilder.actions.j(NotificationItem.UserAndTextItem(summary, summary.data.url))
            } else if (type == NotificationType.PAYMENT_RECEIVED && summary.data.itemType == ItemType.UNKNOWN) {
                textBuilder.actions.j(NotificationItem.UserOnlyItem(summary))
            } else if (type != NotificationType.MEMBERSHIP_REJECTED && type != NotificationType.UNKNOWN) {
                val h = summary.data
                val title = h.title
                if (title != null) {
                    val subtitle = h.subtitle
                    val communityId = h.communityId
                    val secondarySubtitle = h.secondarySubtitle
                    val secondaryTitle = h.secondaryTitle
                    val itemType = h.itemType
                    val isEvent =
                        itemType == ItemType.EVENT ||
                                itemType == ItemType.PAYMENT_RQ ||
                                type == NotificationType.EVENT_INVITE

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
                textBuilder.actions.j(NotificationItem.UserAndEntityItem(summary, summary.data.communityId))
            }
        }

        return true
    }
}
