/*
 * Tints the settings toolbar's navigation icon and the three checkbox thumbs with a palette. A
 * non-null draft first replaces activity.palette. A null delivery therefore re-applies the last
 * stored palette instead of clearing it.
 */
package lorvinor

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import app.calendar.AppHelpers
import app.cards.draft.CardDraft
import com.cydador.android.core.ui.views.checkbox.CheckBoxWithTitleAndSubtitle
import com.cydador.android.ui.cydador.settings.lorvinor.CydadorLorviNorSettingsActivity
import com.vitastudent.my.R

class LorviNorThemeObserver(val activity: CydadorLorviNorSettingsActivity) : Observer<CardDraft?> {
  override fun onChanged(themeEvent: CardDraft?) {
    themeEvent?.let { activity.palette = it.palette }
    val palette = activity.palette

    // Skipped when the toolbar has no navigation icon.
    activity.findViewById<Toolbar>(R.id.toolbar_appps).navigationIcon?.let {
      AppHelpers.tintDrawableRes(it, activity, palette.colorRes())
    }
    activity.findViewById<CheckBoxWithTitleAndSubtitle>(R.id.cbts_appps_events).tintThumb(palette.colorRes())
    activity.findViewById<CheckBoxWithTitleAndSubtitle>(R.id.cbts_appps_polls).tintThumb(palette.colorRes())
    activity.findViewById<CheckBoxWithTitleAndSubtitle>(R.id.cbts_appps_surveys).tintThumb(palette.colorRes())
  }
}
