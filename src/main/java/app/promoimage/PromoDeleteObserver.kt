/*
 * Turns delete states into UI feedback: success shows a toast and hides the delete progress,
 * failure hides it and shows a retry toast, and loading shows the progress and disables the
 * secondary button.
 */
package app.promoimage

import android.view.View
import androidx.lifecycle.Observer
import com.cydador.android.ui.cydador.settings.promoimage.PromoImageSettingsActivity
import com.vitastudent.my.R

class PromoDeleteObserver(activity: PromoImageSettingsActivity) : Observer<PromoImageSettingsViewModel.DeleteState> {

	val activity: PromoImageSettingsActivity = activity

	override fun onChanged(promoDeleteState: PromoImageSettingsViewModel.DeleteState) {
		// Matching uses the companion singletons; these classes keep reference equality, so a
		// freshly constructed state would match no branch.
		if (promoDeleteState == PromoImageSettingsViewModel.DeleteState.SuccessState.instance) {
			activity.showToast(activity.getString(R.string.cydador_settings_promo_image_delete_success))
			activity.binding.deleteProgress.visibility = View.GONE
		} else if (promoDeleteState == PromoImageSettingsViewModel.DeleteState.FailureState.instance) {
			activity.binding.deleteProgress.visibility = View.GONE
			activity.showToast(activity.getString(R.string.error_try_again))
		} else if (promoDeleteState == PromoImageSettingsViewModel.DeleteState.LoadingState.instance) {
			activity.binding.deleteProgress.visibility = View.VISIBLE
			activity.binding.secondaryButton.isEnabled = false
		}
	}
}
