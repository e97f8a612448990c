/*
 * Mirrors a Boolean LiveData onto the action button's enabled state, found through the activity's
 * cached view lookup: true enables the button and false disables it.
 */
package app.briteto

import androidx.lifecycle.Observer
import com.cydador.android.core.ui.views.button.PaletteSolidGradientButton
import com.cydador.android.ui.copy.BriteToActivity
import com.vitastudent.my.R

class ActionButtonEnabledObserver(val activity: BriteToActivity) :
  Observer<Boolean> {
  override fun onChanged(value: Boolean) {
    if (value) {
      activity.findViewCached<PaletteSolidGradientButton>(R.id.psgb_acp_action).isEnabled = true
    } else {
      activity.findViewCached<PaletteSolidGradientButton>(R.id.psgb_acp_action).isEnabled = false
    }
  }
}
