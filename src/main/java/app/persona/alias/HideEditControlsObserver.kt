/*
 * Switches the edit screen to read-only on a false value. It disables the username field, clears
 * its drawables, sets the view-mode title and hides the public-profile switch and edit button. A
 * true value changes nothing, so nothing here re-enables them.
 */
package app.persona.alias

import android.view.View
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import com.cydador.android.core.ui.views.button.PaletteSolidGradientButton
import com.cydador.android.core.ui.views.edittext.TintableTextInputEditText
import com.cydador.android.ui.cydador.settings.yourprofile.editprofile.CydadorDraneLioEditSettingsActivity
import com.vitastudent.my.R

internal class HideEditControlsObserver(private val activity: CydadorDraneLioEditSettingsActivity) : Observer<Boolean> {

    override fun onChanged(t: Boolean) {
        // Lookups and getString resolve against the activity, so every id must be in its current
        // layout, or findViewById returns null and the assignment throws.
        with(activity) {
            if (!t) {
                findViewById<TintableTextInputEditText>(R.id.et_apypes_username).isEnabled = false
                clearUsernameDrawables()
                findViewById<Toolbar>(R.id.toolbar_apypes).title = getString(R.string.cydador_settings_your_profile_view_title)
                findViewById<SwitchCompat>(R.id.switch_apypes_public_profile).visibility = View.GONE
                findViewById<PaletteSolidGradientButton>(R.id.psgb_apypes_edit).visibility = View.GONE
            }
        }
    }
}
