/*
 * Maps a fetched list into alerts and sorts them. It then rebuilds pendingItems so that each alert
 * keeps the flag it had in the previous list, and publishes a LoadedState.
 */
package app.notifications3

import com.cydador.android.ui.main.homefeed.notifications.NotificationsViewModel
import com.cydador.android.ui.main.homefeed.notifications.NotificationsViewModel.NotificationsState
import notification.Notification2
import profile.model.SessionSummary

class NotificationsLoadedHandler(
    val viewModel: NotificationsViewModel
) : (List<Notification2>?) -> Unit {
    override fun invoke(list: List<Notification2>?) {
        val alerts = list?.asSequence()?.map(NotificationMapper)?.toMutableList()
        // Items with active true come first, and ties are ordered with the larger createdAt first.
        alerts?.sortWith(TimestampTieBreakComparator(UnreadFirstComparator()))
        // Carry over each notification's flag from the previous list, defaulting to false
        val mapped = alerts?.map { a ->
            Pair(viewModel.pendingItems.find { (_, b) -> b == a }?.first ?: false, a)
        }
        // A null list makes mapped null, so this throws before any state is published.
        viewModel.pendingItems = mapped!!.toMutableList()
        viewModel.stateData.j(NotificationsState.LoadedState(alerts))
    }
}
