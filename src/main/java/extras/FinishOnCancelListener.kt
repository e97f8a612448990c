/*
 * Dialog button callback that finishes the hosting activity and does nothing if the fragment is
 * already detached. It ignores which dialog and which button fired.
 */
package extras

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog

class FinishOnCancelListener(val fragment: ManageExtrasFragment) :

	MaterialDialog.SingleButtonCallback {

	override fun onClick(alertDialog: MaterialDialog, dialogAction: DialogAction) {
		fragment.activity?.finish()
	}
}
