/*
 * Observer that hides the activity's progress indicator on every change, whatever value arrives,
 * null included.
 */
package app.dranelio

import androidx.lifecycle.Observer
import com.cydador.android.ui.cydador.settings.yourprofile.CydadorDraneLioSettingsActivity

internal class ProgressObserver<T>(
    val activity: CydadorDraneLioSettingsActivity
) : Observer<T> {

    override fun onChanged(t: T) {
        activity.setProgressVisible(false)
    }
}
