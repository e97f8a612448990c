/*
 * Reacts to the result of pushing extras. It hides the loading indicator on every state, then
 * returns on success. On the first error it offers a retry, and on a later error it shows a final
 * notice that closes the screen.
 */
package extras

import androidx.lifecycle.Observer
import dialogs.DialogHelper
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.Theme
import com.vitastudent.my.R
import extras.ManageExtrasViewModel.ExtrasUpdateState

class ExtrasStateObserver<T>(val fragment: ManageExtrasFragment) : Observer<ExtrasUpdateState> {

	override fun onChanged(newState: ExtrasUpdateState) {
		fragment.loadingController.cancel()

		if (newState == ExtrasUpdateState.Success) {
			return
		}

		if (newState != ExtrasUpdateState.Error) {
			return
		}

		// retryCount starts at 0 and RetryListener adds one, so the retry dialog appears only on
		// the first failure. For example, after one retry a second failure takes the else branch.
		if (fragment.viewModel.retryCount < 1) {
			// This dialog cannot be cancelled by back press or an outside touch, so the user must
			// choose retry or cancel.
			DialogHelper.show(
				MaterialDialog.Builder(fragment.requireContext())
					.title(R.string.add_extra_hint)
					.titleColorRes(R.color.primaryTextColor)
					.content(R.string.error_try_again)
					.positiveText(R.string.retry)
					.positiveColorRes(fragment.palette.colorRes())
					.negativeText(R.string.cancel)
					.onPositive(RetryListener(fragment))
					.onNegative(FinishOnCancelListener(fragment))
					.autoDismiss(false)
					.cancelable(false)
			)

		} else {
			// However this dialog is dismissed, DismissFinishListener finishes the activity.
			MaterialDialog.Builder(fragment.requireContext())
				.title(R.string.add_extra_hint)
				.content(R.string.error_try_again)
				.theme(Theme.LIGHT)
				.positiveColorRes(fragment.palette.colorRes())
				.positiveText(R.string.ok)
				.dismissListener(DismissFinishListener(this))
				.show()
		}
	}
}
