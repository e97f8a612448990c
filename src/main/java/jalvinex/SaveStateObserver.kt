/*
 * Follows the save request: the button is disabled while it is Loading, and the screen closes once
 * it succeeds.
 */
package jalvinex

import androidx.lifecycle.Observer
import com.cydador.android.ui.main.me.account.notificationtopics.NotificationTopicsActivity
import app.notifications.topics.NotificationTopicsViewModel

class SaveStateObserver<T>(private val activity: NotificationTopicsActivity) : Observer<T> {
    override fun onChanged(o: T) {
        val state = o as NotificationTopicsViewModel.UpdateState
        // Any state other than Loading, including a failure, re-enables the button so the user can
        // retry.
        activity.binding.saveButton.isEnabled = state != NotificationTopicsViewModel.UpdateState.Loading
        if (state == NotificationTopicsViewModel.UpdateState.Success) {
            activity.finish()
        }
    }
}
