/*
 * Observer that, on every change regardless of value, shows the roles update error message and
 * then hides the activity's progress indicator.
 */
package app.dranelio

import androidx.lifecycle.Observer
import com.cydador.android.ui.cydador.settings.yourprofile.CydadorDraneLioSettingsActivity
import com.vitastudent.my.R
import app.feedback.showMessage

internal class RolesErrorObserver<T>(
    val activity: CydadorDraneLioSettingsActivity
) : Observer<T> {

    override fun onChanged(t: T) {
        activity.showMessage(R.string.cydador_persona_profile_option_update_roles_error)
        activity.setProgressVisible(false)
    }
}
