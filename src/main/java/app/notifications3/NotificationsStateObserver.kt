package app.notifications3

import androidx.lifecycle.Observer
import com.cydador.android.ui.main.homefeed.notifications.NotificationsViewModel

class NotificationsStateObserver<T>(private val fragment: NotificationsFragment) :
    Observer<Any> {

    override fun onChanged(t: Any) {
        val state = t as NotificationsViewModel.State

        when (state) {
            is NotificationsViewModel.State.LoadedState -> {

                fragment.itemList.setItems(state.items)

                val isDone = fragment.viewModel.events.value is NotificationsViewModel.Event.DoneEvent

                fragment.emptyState.setVisible(isDone && state.items.isEmpty())

                if (isDone) {
                    fragment.handler.removeCallbacks(fragment.hideRefreshRunnable)
                }

                fragment.refreshState.hide()
            }
            is NotificationsViewModel.State.ErrorState -> {
                NotificationsFragment.showErrorDialog(fragment)
            }

            else -> {

            }
        }
    }

}
