/*
 * Shows the touch_disabler view only while an update is Loading, and shows a try-again toast on
 * Failure; Success and null just hide that view.
 */
package app.notifications.topics

import androidx.lifecycle.Observer
import app.ui2.setVisible
import com.vitastudent.my.R

class UpdateStateObserver(private val fragment: NotificationTopicsFragment) :
    Observer<NotificationTopicsViewModel.UpdateState?> {
    override fun onChanged(state: NotificationTopicsViewModel.UpdateState?) {
        fragment.binding.touchDisabler.setVisible(state == NotificationTopicsViewModel.UpdateState.Loading)

        if (state == NotificationTopicsViewModel.UpdateState.Failure) {
            fragment.showToastRes(R.string.core_error_try_again)
        }
    }
}
