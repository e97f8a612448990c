package app.notifications3

import androidx.lifecycle.Observer
import com.cydador.android.ui.main.homefeed.notifications.NotificationsViewModel
import com.vitastudent.my.R
import app.drawer.isFatalError

class SyncStateObserver<T>(private val fragment: NotificationsFragment) :
    Observer<Any> {

    override fun onChanged(t: Any) {
        val event = t as NotificationsViewModel.NotificationEvent

        if (event == NotificationsViewModel.NotificationEvent.DoneEvent) {
            fragment.handler.postDelayed(fragment.hideRefreshRunnable, 600L)
        } else if (event is NotificationsViewModel.NotificationEvent.ErrorEvent) {
            if (isFatalError(event.error)) {
                NotificationsFragment.showErrorDialog(fragment)
            } else {
                fragment.showToastRes(R.string.notifications_sync_failed)
            }
        }
    }
}
