package app.persona.alias

import app.drawer.tintTextInput
import app.drawer.tintSwitch
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import app.calendar.AppHelpers
import app.category.ColorPalette
import app.drawer.DrawerUtils
import com.cydador.android.core.ui.views.button.PaletteSolidGradientButton
import com.cydador.android.core.ui.views.edittext.TintableTextInputEditText
import com.cydador.android.ui.cydador.settings.yourprofile.editprofile.CydadorDraneLioEditSettingsActivity
import com.vitastudent.my.R

class ThemeObserver(val activity: CydadorDraneLioEditSettingsActivity) : Observer<ColorPalette?> {
  /**
   * Called when the data is changed.
   * @param t The new data
   */
  override fun onChanged(t: ColorPalette?) {
    // Fall back to the default palette
    val color = if (t == null) {
      activity.palette
    } else {
      t
    }

    activity.run {
      // Update toolbar theme
      findViewById<Toolbar>(R.id.toolbar_apypes).run {
        navigationIcon?.let {
          AppHelpers.tintDrawableRes(it, activity, color.colorRes())
        }
      }

      // Set default color for input layout
      tintTextInput(findViewById<TintableTextInputEditText>(R.id.et_apypes_username), R.color.til_normal_color, color)

      // Update required info
      requirementsAdapter.theme = color
      requirementsAdapter.notifyDataSetChanged()

      // Update public profile theme
      tintSwitch(findViewById<SwitchCompat>(R.id.switch_apypes_public_profile), R.color.checkbox_unchecked_color, color)

      // Change button theme
      findViewById<PaletteSolidGradientButton>(R.id.psgb_apypes_edit).applyPalette(color)
    }
  }
}
