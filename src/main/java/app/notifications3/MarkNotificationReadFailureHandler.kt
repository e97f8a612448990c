/*
 * Logs a failed mark-read with the notification's title in the message, then passes the error to
 * the reporter's handle. State is not changed.
 */
package app.notifications3

import x00.a_2
import com.cydador.android.ui.main.homefeed.notifications.NotificationsViewModel
import profile.model.SessionSummary

class MarkNotificationReadFailureHandler(
    val viewModel: NotificationsViewModel,
    val notification: SessionSummary
) : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        a_2.a.e(p1, "Failed to mark notification (${notification.title}) as read")
        viewModel.errorReporter.handle(p1)
    }
}
