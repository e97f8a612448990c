/*
 * Restarts onboarding when a button of the verification-timeout dialog is clicked.
 */
package onboarding2

import dialogs.AlertDialog
import com.afollestad.materialdialogs.DialogAction

internal class ResendDialogListener(private val fragment: BaseSignUpDetailsFragment) :
  AlertDialog.DialogButtonListener {

  override fun onClick(dialog: AlertDialog, action: DialogAction) {
    BaseSignUpDetailsFragment.restartOnboarding(fragment)
  }
}
