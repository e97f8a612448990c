/*
 * Logs a failed notification fetch and passes it to the error reporter's handle. It then publishes
 * an ErrorState that carries the throwable, so observers can show the failure.
 */
package app.notifications3

import x00.a_2
import com.cydador.android.ui.main.homefeed.notifications.NotificationsViewModel
import com.cydador.android.ui.main.homefeed.notifications.NotificationsViewModel.NotificationsState

class FetchNotificationsFailureHandler(
    val viewModel: NotificationsViewModel
) : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        a_2.a.e(p1, "Failed to get the user's notifications")
        viewModel.errorReporter.handle(p1)
        viewModel.stateData.j(NotificationsState.ErrorState(p1))
    }
}
