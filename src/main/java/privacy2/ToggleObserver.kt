/*
 * Turns each display flag into a choice between the two options: true checks publicOption and
 * unchecks secretOption, and false does the reverse.
 */
package privacy2

import androidx.lifecycle.Observer
import com.cydador.android.ui.cydador.settings.privacy.CydadorPrivacyEditActivity

internal class ToggleObserver<T>(activity: CydadorPrivacyEditActivity) :
    Observer<T> {

    private val activity: CydadorPrivacyEditActivity = activity

    override fun onChanged(t: T) {
        val visible = t as Boolean
        activity.binding.publicOption.isChecked = visible
        activity.binding.secretOption.isChecked = !visible
    }
}
