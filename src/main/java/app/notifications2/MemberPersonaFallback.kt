/*
 * Recovers from a failed persona sync for a message notification: the error is handed to
 * settingsStore.handle and logged, and a placeholder Group2 is returned in its place so the
 * notification can still name its sender.
 */
package app.notifications2

import com.cydador.android.core.notifications.MessageNotificationData
import com.cydador.android.shared.notifications.NotificationHelper
import app.membership2.Group2

internal class MemberPersonaFallback(
    private val helper: NotificationHelper,
    private val data: MessageNotificationData,
) : ix.h_2<Throwable, tx.q_2<Group2>> {

    override fun apply(error: Throwable): tx.q_2<Group2> {
        this.helper.settingsStore
            .handle(error)

        x00.a_2.a
            .e(error, "Failed to sync personas")

        // Uses senderId as the id, so a null sender throws here.
        val group = Group2(
            id = this.data.senderId!!,
            defaultName = "A member",
            customName = "A member",
            roles = qy.p_2.i,
            description = null,
            dateRange = null,
            members = qy.p_2.i,
            isPrivate = false,
            tags = qy.r_2.i,
        )

        return tx.q_2(group)
    }
}
