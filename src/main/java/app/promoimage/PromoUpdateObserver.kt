/*
 * Turns update states into UI feedback: success shows a toast and hides the update progress,
 * failure shows a retry toast and hides it, and loading shows the progress and disables the
 * primary button.
 */
package app.promoimage

import android.view.View
import androidx.lifecycle.Observer
import com.cydador.android.ui.cydador.settings.promoimage.PromoImageSettingsActivity
import com.vitastudent.my.R

class PromoUpdateObserver(activity: PromoImageSettingsActivity) : Observer<PromoImageSettingsViewModel.UpdateState> {

	val activity: PromoImageSettingsActivity = activity

	override fun onChanged(promoUpdateState: PromoImageSettingsViewModel.UpdateState) {
		// Matching uses the companion singletons by reference, so a newly constructed state would
		// fall through every branch.
		if (promoUpdateState == PromoImageSettingsViewModel.UpdateState.SuccessState.instance) {
			activity.showToast(activity.getString(R.string.cydador_settings_promo_image_update_success))
			activity.binding.updateProgress.visibility = View.GONE
		} else if (promoUpdateState == PromoImageSettingsViewModel.UpdateState.FailureState.instance) {
			activity.showToast(activity.getString(R.string.error_try_again))
			activity.binding.updateProgress.visibility = View.GONE
		} else if (promoUpdateState == PromoImageSettingsViewModel.UpdateState.LoadingState.instance) {
			// Success and failure do not re-enable the primary button in this observer.
			activity.binding.updateProgress.visibility = View.VISIBLE
			activity.binding.primaryButton.isEnabled = false
		}
	}
}
