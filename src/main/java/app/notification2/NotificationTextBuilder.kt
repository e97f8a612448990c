package app.notification2

import android.content.Context
import app.booking2.AccountRecord
import app.category.ColorPalette
import notification.NotificationType
import java.util.Date

/**
 * Builds the texts of notifications, for pushes and for the in-app list. Screens make it without
 * a context; the payment request details screen passes one.
 */
class NotificationTextBuilder(val context: Context? = null) {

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
}
