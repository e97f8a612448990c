/*
 * Renders each ToggleState on the edit-settings activity. While loading, it starts the activity's
 * debouncer and disables the save button, the username field and the public-profile switch.
 * Otherwise it cancels the debouncer and enables them again. Each flag then raises its own error
 * toast independently, so one state can show several.
 */
package app.persona.alias

import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.Observer
import app.feedback.showErrorToast
import app.persona.alias.PersonaAliasViewModel.ToggleState
import com.cydador.android.core.ui.views.button.PaletteSolidGradientButton
import com.cydador.android.core.ui.views.edittext.TintableTextInputEditText
import com.cydador.android.ui.cydador.settings.yourprofile.editprofile.CydadorDraneLioEditSettingsActivity
import com.vitastudent.my.R

class SaveStateObserver(val activity: CydadorDraneLioEditSettingsActivity) : Observer<ToggleState> {
  /**
   * Called when the data is changed.
   * @param t The new data
   */
  override fun onChanged(t: ToggleState) {
    activity.run {
      // Only loading decides the enabled state; the other flags never disable input.
      if (t.loading) {
        debouncer.setActive()

        // Disable submission
        findViewById<PaletteSolidGradientButton>(R.id.psgb_apypes_edit).isEnabled = false
        findViewById<TintableTextInputEditText>(R.id.et_apypes_username).isEnabled = false
        findViewById<SwitchCompat>(R.id.switch_apypes_public_profile).isEnabled = false
      } else {
        // Every non-loading state re-enables input and cancels the debouncer, including an
        // error-only one such as ToggleState(saveFailed = true).
        debouncer.cancel()

        // Enable submission
        findViewById<PaletteSolidGradientButton>(R.id.psgb_apypes_edit).isEnabled = true
        findViewById<TintableTextInputEditText>(R.id.et_apypes_username).isEnabled = true
        findViewById<SwitchCompat>(R.id.switch_apypes_public_profile).isEnabled = true
      }
      if (t.noInternet) {
        showErrorToast(R.string.no_internet)
      }
      if (t.aliasRequired) {
        showErrorToast(R.string.cydador_settings_your_profile_alias_required)
      }
      if (t.saveFailed) {
        showErrorToast(R.string.persona_update_generic_error)
      }
    }
  }
}
