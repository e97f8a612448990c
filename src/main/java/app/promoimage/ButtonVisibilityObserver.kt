/*
 * Shows the activity's remove button when the observed image state is present and sets it to GONE
 * when absent, so it takes no layout space.
 */
package app.promoimage

import android.view.View
import androidx.lifecycle.Observer
import com.cydador.android.ui.cydador.settings.promoimage.PromoImageSettingsActivity

class ButtonVisibilityObserver(activity: PromoImageSettingsActivity) : Observer<PromoImageSettingsViewModel.ImageState> {

	val activity: PromoImageSettingsActivity = activity

	override fun onChanged(imageState: PromoImageSettingsViewModel.ImageState) {
		activity.binding.removeButton.visibility =
				when(imageState) {
					is PromoImageSettingsViewModel.ImageState.PresentState -> View.VISIBLE
					is PromoImageSettingsViewModel.ImageState.AbsentState -> View.GONE
				}
	}
}
