package app.persona.alias

import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.Observer
import app.ui2.setVisible
import com.cydador.android.ui.cydador.settings.yourprofile.editprofile.CydadorDraneLioEditSettingsActivity
import com.vitastudent.my.R

/**
 * Observer for updating public profile only.
 */
class PublicProfileObserver(val activity: CydadorDraneLioEditSettingsActivity) : Observer<Boolean> {
  /**
   * Called when the data is changed.
   * @param t  The new data
   */
  override fun onChanged(t: Boolean) {
    activity.run {
      findViewById<SwitchCompat>(R.id.switch_apypes_public_profile).run {
        isChecked = t
        setOnCheckedChangeListener(PublicProfileCheckedListener(this@PublicProfileObserver))
      }
      findViewById<SwitchCompat>(R.id.switch_apypes_public_profile).setVisible()
    }
  }
}
