/*
 * Wraps each NotificationParams in a PushNotificationDisplayTask bound to the shared helper,
 * target and push data, and returns it inside nx.f_2; apply itself never calls the task.
 */
package app.notifications2

import app.notification2.NotificationTextBuilder.NotificationParams
import com.cydador.android.shared.notifications.NotificationHelper
import com.cydador.android.shared.notifications.PushNotificationData

class PushDisplayMapper(
    val helper: NotificationHelper,
    val target: z3.h_2,
    val data: PushNotificationData,
) : ix.h_2<NotificationParams, nx.f_2> {
    override fun apply(item1: NotificationParams): nx.f_2 {
        val content = item1

        val callable = PushNotificationDisplayTask(helper, content, data, target)
        return nx.f_2(callable)
    }
}
