/*
 * Checks the privacy switch for every visibility except PUBLIC, including null, and unchecks it
 * for PUBLIC.
 */
package privacy2

import androidx.lifecycle.Observer
import app.model14.Visibility
import com.cydador.android.ui.cydador.settings.privacy.CydadorPrivacyEditActivity

internal class PrivacyVisibilityObserver<T>(activity: CydadorPrivacyEditActivity) :
    Observer<T> {

    private val activity: CydadorPrivacyEditActivity = activity

    override fun onChanged(t: T) {
        val visibility = t as Visibility?
        activity.binding.privacySwitch.isChecked =
            visibility != Visibility.PUBLIC
    }
}
