/*
 * Publishes EmptyState for every value it receives and ignores the value itself. Being generic, it
 * fits a stream of any type.
 */
package app.notifications3

import ix.f_2
import com.cydador.android.ui.main.homefeed.notifications.NotificationsViewModel
import com.cydador.android.ui.main.homefeed.notifications.NotificationsViewModel.NotificationsState

class NotificationsLoadingConsumer<T>(val viewModel: NotificationsViewModel) : f_2<T> {
    override fun accept(t: T) {
        viewModel.stateData.j(NotificationsState.EmptyState)
    }
}
