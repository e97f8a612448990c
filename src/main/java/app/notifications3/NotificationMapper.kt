/*
 * Converts a Notification2 into the SessionSummary that the notification items display. Top-level
 * id, type, createdAt and read are copied as they are. The payload fills a CardDraft with body,
 * title, url and media color, and senders become AccountRecords. The payload's remaining fields
 * are copied one by one into a UserProfile, and the item classes later read them back by those
 * profile names.
 */
package app.notifications3

import app.booking2.AccountRecord
import app.category.ColorPalette
import app.question.mapping.toThemeColor
import app.cards.draft.CardDraft
import app.cards.options.CardOptions
import notification.Notification2
import profile.model.SessionSummary
import profile.model.UserProfile

internal object NotificationMapper : (Notification2) -> SessionSummary {
    /**
     * A missing payload throws at data.data!!, and the later accesses rely on that check. Each
     * sender's id is its list index, so the first sender is "0". A null name becomes "" and null
     * senders become an empty list. Null media gives RED as customData but leaves the profile
     * address null.
     */
    override fun invoke(data: Notification2): SessionSummary {
        return SessionSummary(
            data.id,
            data.type,
            data.createdAt,
            data.read,
            CardDraft(
                summary = data.data!!.body,
                title = data.data.title,
                badge = data.data.url,
                active = true,
                customData = data.data.media?.toThemeColor()?: ColorPalette.RED,
                options = CardOptions(null, null, null, true, null)
            ),
            data.data.senders?.mapIndexed { idx, it ->
                AccountRecord(
                    idx.toString(),
                    it.name ?: "",
                    it.profileUrl,
                    it.avatarUrl
                )
            }?.toMutableList() ?: mutableListOf(),
            null,
            UserProfile(
                title = data.data.title,
                name = data.data.body,
                surname = data.data.url,
                address = data.data.media?.toThemeColor(),
                email = data.data.avatarUrl,
                phone = data.data.iconUrl,
                location = data.data.actionText,
                village = data.data.actionUrl,
                region = data.data.groupName,
                age = data.data.count,
                school = data.data.groupId,
                occupation = data.data.communityName,
                showId = data.data.communityId,
                avatarUrl = data.data.payload,
                iconUrl = data.data.postId,
                title1 = data.data.commentId,
                actionText = data.data.pollId,
                groupName = data.data.extra,
                count = data.data.footer
            )
        )
    }
}
