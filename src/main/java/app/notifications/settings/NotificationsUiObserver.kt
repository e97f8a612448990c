/*
 * Renders a NotificationsUiState onto the notifications activity: switch state, error toast,
 * no-internet dialog and progress.
 */
package app.notifications.settings

import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.Observer
import com.cydador.android.ui.cydador.settings.notifications.CydadorNotificationsSettingsActivity
import com.vitastudent.my.R

class NotificationsUiObserver(val activity: CydadorNotificationsSettingsActivity) :
    Observer<NotificationsSettingsViewModel.NotificationsUiState> {

    override fun onChanged(it: NotificationsSettingsViewModel.NotificationsUiState?) {
        it?.run {
            settings?.run {
                // The switch shows the inverse of flagOne, so it is checked when flagOne is false.
                activity.findViewById<SwitchCompat>(R.id.switch_apns_switch_off_notifications).isChecked = !flagOne
            }

            error?.run {
                activity.showErrorToast(R.string.error_try_again)
            }

            if (saving == true) {
                activity.showNoInternetDialog()
            }
            // Runs for every non-null state, so a state that leaves enabled at its default false
            // hides the progress; a null state changes nothing.
            activity.setProgressVisible(enabled == true)
        }

    }
}
