/*
 * Copies a CheckedState onto the settings screen's three checkboxes, one flag each for events,
 * polls and surveys. Every delivery sets all three boxes, so they always match the latest state.
 */
package lorvinor

import androidx.lifecycle.Observer
import com.cydador.android.core.ui.views.checkbox.CheckBoxWithTitleAndSubtitle
import com.cydador.android.ui.cydador.settings.lorvinor.CydadorLorviNorSettingsActivity
import com.vitastudent.my.R
import lorvinor.LorviNorViewModel.CheckedState

class LorviNorCheckObserver(val activity: CydadorLorviNorSettingsActivity) : Observer<CheckedState> {
  override fun onChanged(checkedEvent: CheckedState) {
    activity.findViewById<CheckBoxWithTitleAndSubtitle>(R.id.cbts_appps_events).isChecked = checkedEvent.events
    activity.findViewById<CheckBoxWithTitleAndSubtitle>(R.id.cbts_appps_polls).isChecked = checkedEvent.polls
    activity.findViewById<CheckBoxWithTitleAndSubtitle>(R.id.cbts_appps_surveys).isChecked = checkedEvent.surveys
  }
}
