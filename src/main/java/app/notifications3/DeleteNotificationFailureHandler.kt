/*
 * Sends a failed single-notification delete to the error reporter's onError, then logs it. The
 * screen state is left unchanged.
 */
package app.notifications3

import x00.a_2
import com.cydador.android.ui.main.homefeed.notifications.NotificationsViewModel

class DeleteNotificationFailureHandler(
    val viewModel: NotificationsViewModel
) : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        viewModel.errorReporter.onError(p1)
        a_2.a.e(p1, "Failed to delete individual notification")
    }
}
