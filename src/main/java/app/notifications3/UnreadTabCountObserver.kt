/*
 * Writes the count of loaded notifications into the title of the first tab, at index 0, in the
 * activity's tab bar.
 */
package app.notifications3

import androidx.lifecycle.Observer
import com.cydador.android.ui.main.homefeed.notifications.NotificationsActivity
import com.cydador.android.ui.main.homefeed.notifications.NotificationsViewModel
import com.vitastudent.my.R

/** Renders the notification count on the "Unread" tab
 *
 */
internal class UnreadTabCountObserver<T>(private val activity: NotificationsActivity) : Observer<T> {

    /**
     * A state that is not LoadedState, a null state or null items all count as 0. For example, an
     * error state shows a count of 0.
     */
    override fun onChanged(data: T) {
        val state = data as NotificationsViewModel.NotificationsState?
        activity.binding.tabs.getTabAt(0)?.text = activity.getString(
            R.string.notifications_unread_tab,
            (state as? NotificationsViewModel.NotificationsState.LoadedState)?.items?.size?: 0
        )
    }

}
