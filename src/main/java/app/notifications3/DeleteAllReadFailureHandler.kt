/*
 * Reports a failed delete-all-read call through the error reporter's onError, then logs it with a
 * fixed message.
 */
package app.notifications3

import x00.a_2
import com.cydador.android.ui.main.homefeed.notifications.NotificationsViewModel

class DeleteAllReadFailureHandler(
    val viewModel: NotificationsViewModel
) : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        viewModel.errorReporter.onError(p1)
        a_2.a.e(p1, "Failed to delete all read notifications")
    }
}
