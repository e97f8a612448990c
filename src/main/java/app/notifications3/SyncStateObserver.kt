/*
 * Reacts to sync events. A done event schedules the refresh spinner to hide, and an error event
 * shows either the closing error dialog or a toast; a null error counts as non-fatal and gets the
 * toast.
 */
package app.notifications3

import androidx.lifecycle.Observer
import com.cydador.android.ui.main.homefeed.notifications.NotificationsViewModel
import com.vitastudent.my.R
import app.drawer.isNetworkError

class SyncStateObserver<T>(private val fragment: NotificationsFragment) :
    Observer<Any> {

    override fun onChanged(t: Any) {
        val event = t as NotificationsViewModel.NotificationEvent

        if (event == NotificationsViewModel.NotificationEvent.DoneEvent) {
            // The spinner stays visible for 600 ms after done unless a loaded state that sees done
            // removes this pending hide and hides the spinner at once.
            fragment.handler.postDelayed(fragment.hideRefreshRunnable, 600L)
        } else if (event is NotificationsViewModel.NotificationEvent.ErrorEvent) {
            // Fatal is any failure but the network's: a lost connection only fails this sync.
            if (event.error?.isNetworkError() == false) {
                NotificationsFragment.showErrorDialog(fragment)
            } else {
                fragment.showToastRes(R.string.notifications_sync_failed)
            }
        }
    }
}
