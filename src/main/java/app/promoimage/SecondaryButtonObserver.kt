/*
 * Enables the secondary button only while the observed image state is present; the exhaustive when
 * over the sealed ImageState stops compiling if a subclass is added.
 */
package app.promoimage

import androidx.lifecycle.Observer
import com.cydador.android.ui.cydador.settings.promoimage.PromoImageSettingsActivity

class SecondaryButtonObserver(activity: PromoImageSettingsActivity) : Observer<PromoImageSettingsViewModel.ImageState> {

	val activity: PromoImageSettingsActivity = activity

	override fun onChanged(imageState: PromoImageSettingsViewModel.ImageState) {
		activity.binding.secondaryButton.isEnabled =
				when(imageState) {
					is PromoImageSettingsViewModel.ImageState.PresentState -> true
					is PromoImageSettingsViewModel.ImageState.AbsentState -> false
				}
	}
}
