/*
 * Data holder combining a session's title, type, timestamp, activity flag, card draft, account
 * records, optional payment request and user profile. Only extra defaults to null, so every other
 * field must be passed. The generated equals, hashCode and copy cover all eight fields, while
 * toString returns a fixed string that shows none of them.
 */
package profile.model

import app.booking2.AccountRecord
import app.booking2.PaymentRequest
import app.cards.draft.CardDraft
import notification.NotificationType
import java.util.Date

data class SessionSummary(
    val title: String?,
    val type: NotificationType?,
    val createdAt: Date?,
    val active: Boolean,
    val community: CardDraft,
    val items: List<AccountRecord>?,
    val extra: PaymentRequest? = null,
    val profile: UserProfile,
) {

    override fun toString() = "\u2588\u2588"
}
