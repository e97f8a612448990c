/*
 * Enables the save button only after the topics load has reached InitState.Success; every other
 * init state disables it.
 */
package jalvinex

import androidx.lifecycle.Observer
import com.cydador.android.ui.main.me.account.notificationtopics.NotificationTopicsActivity
import app.notifications.topics.NotificationTopicsViewModel

class SaveEnabledObserver<T>(private val activity: NotificationTopicsActivity) : Observer<T> {
    /**
     * The cast fails at runtime if this observer is attached to a non-InitState source.
     */
    override fun onChanged(o: T) {
        val state = o as NotificationTopicsViewModel.InitState
        activity.binding.saveButton.isEnabled = state is NotificationTopicsViewModel.InitState.Success
    }

}
