/*
 * Retry button callback. It counts the retry, so a later failure shows the final dialog instead,
 * then pushes the current attributes again.
 */
package extras

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog

class RetryListener(val fragment: ManageExtrasFragment) : MaterialDialog.SingleButtonCallback {

	override fun onClick(alertDialog: MaterialDialog, dialogAction: DialogAction) {
		fragment.viewModel.retryCount += 1
		fragment.viewModel.pushExtras()
	}
}
