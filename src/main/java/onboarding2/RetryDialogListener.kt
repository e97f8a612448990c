/*
 * Runs form validation again when the retry button of the network-error dialog is clicked.
 */
package onboarding2

import dialogs.AlertDialog
import com.afollestad.materialdialogs.DialogAction

class RetryDialogListener(private val fragment: BaseSignUpDetailsFragment) : AlertDialog.DialogButtonListener {

  override fun onClick(dialog: AlertDialog, action: DialogAction) {
    fragment.formViewModel.validate()
  }
}
