/*
 * Enables or disables the save button from each observed value, cast to Boolean; any other type,
 * null included, fails the cast.
 */
package cydador.terms.settings

import androidx.lifecycle.Observer
import com.cydador.android.ui.cydador.settings.padoqterms.EditCydadorTermsSettingsActivity

class CydadorTermsEnabledObserver<T>(private val activity: EditCydadorTermsSettingsActivity) : Observer<T> {
    override fun onChanged(t: T) {
        activity.views.saveButton.isEnabled = t as Boolean
    }
}
