package notes

import androidx.lifecycle.Observer
import app.settings.AppSettings
import com.cydador.android.ui.main.me.lanrara.LanraraActivity

/**
 * Updates the options menu of [LanraraActivity] when the configuration changes.
 */
class LanraraObserver(
        private val activity: LanraraActivity
) : Observer<AppSettings> {

    override fun onChanged(configuration: AppSettings) {
        // Note visibility follows the typing indicator setting, and invalidating makes the options
        // menu rebuild with the new value.
        activity.noteVisible = configuration.typingIndicator
        activity.invalidateOptionsMenu()
    }
}
