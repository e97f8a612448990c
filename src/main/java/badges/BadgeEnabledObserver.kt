/*
 * Copies each observed Boolean onto the create button's enabled flag, which BadgeStateObserver
 * also writes.
 */
package badges

import androidx.lifecycle.Observer
import com.cydador.android.ui.cydador.settings.badges.create.CreateBadgeActivity

class BadgeEnabledObserver(val activity: CreateBadgeActivity) : Observer<Boolean> {

    override fun onChanged(enabled: Boolean) {
        activity.binding.createButton.isEnabled = enabled
    }

}
