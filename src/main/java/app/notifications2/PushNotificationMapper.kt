/*
 * Combines a Record, an optional group wrapped in NullableValue, and the PushNotificationData
 * given at construction into the NotificationParams that PushNotificationDisplayTask renders.
 * Type, time, post id, amount, currency and title come from the push. Summary, subtitle, location
 * and owner color come from the record. Name, bio, custom name and account come from the group.
 */
package app.notifications2

import app.booking2.AccountRecord
import app.membership2.Group2
import app.notification2.NotificationTextBuilder.NotificationParams
import app.question.mapping.toThemeColor
import app.ui3.NullableValue
import com.cydador.android.shared.notifications.PushNotificationData
import forms.Record

class PushNotificationMapper(val notificationData: PushNotificationData) : ix.c_2<Record, NullableValue<*>, NotificationParams> {
    override fun a(item1: Record, item2: NullableValue<*>): NotificationParams {
        val record = item1
        val nullableValue = item2
        val type = notificationData.type
        val date = notificationData.sent
        val summary = record.summary
        val subtitle = record.subtitle
        val location = record.location
        val color = record.owner?.toThemeColor()
        // The value must be a Group2 or null, or the cast throws ClassCastException. A null group
        // leaves name, bio, customName and account all null.
        val group = nullableValue.value as Group2?
        val name = group?.defaultName
        val bio = group?.description
        val postId = notificationData.postId
        val amount = notificationData.amount
        val currency = notificationData.currency
        val accountRecord = group?.let {
            AccountRecord(it.id, it.defaultName, it.customName)
        }
        val title = notificationData.title
        val customName = group?.customName
        // Here group is always an empty string and pollId is always null, whatever the push
        // carries.
        return NotificationParams(
            type = type,
            group = "",
            sent = date,
            summary = summary,
            subtitle = subtitle,
            description = location,
            color = color,
            name = name,
            bio = bio,
            customName = customName,
            postId = postId,
            pollId = null,
            amount = amount,
            title = title,
            currency = currency,
            account = accountRecord?.let { listOf(it) }
        )
    }
}
