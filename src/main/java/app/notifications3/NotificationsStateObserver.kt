/*
 * Renders the fragment's UI state. A loaded state replaces the list rows and settles the empty
 * view and spinner, an error state shows the dialog that closes the screen, and other states are
 * ignored.
 */
package app.notifications3

import androidx.lifecycle.Observer
import com.cydador.android.ui.main.homefeed.notifications.NotificationsViewModel

class NotificationsStateObserver<T>(private val fragment: NotificationsFragment) :
    Observer<Any> {

    override fun onChanged(t: Any) {
        val state = t as NotificationsViewModel.NotificationsState

        when (state) {
            is NotificationsViewModel.NotificationsState.LoadedState -> {

                fragment.itemList.setItems(state.items.orEmpty())

                val isDone = fragment.viewModel.events2.value is NotificationsViewModel.NotificationEvent.DoneEvent

                // The empty view is activated only when sync reports done and the items are null
                // or empty, so an empty list during a sync keeps it inactive.
                fragment.emptyState.setActive(isDone && state.items.isNullOrEmpty())

                if (isDone) {
                    // Once sync is done, the delayed hide is dropped, since refreshState.cancel()
                    // below hides the spinner at once.
                    fragment.handler.removeCallbacks(fragment.hideRefreshRunnable)
                }

                fragment.refreshState.cancel()
            }
            is NotificationsViewModel.NotificationsState.ErrorState -> {
                NotificationsFragment.showErrorDialog(fragment)
            }

            else -> {

            }
        }
    }

}
