/*
 * Restarts onboarding when a button of the error dialog is clicked, whatever the action was.
 */
package onboarding2

import dialogs.AlertDialog
import com.afollestad.materialdialogs.DialogAction

internal class ErrorDialogListener(private val fragment: BaseSignUpDetailsFragment) :
  AlertDialog.DialogButtonListener {

  override fun onClick(dialog: AlertDialog, action: DialogAction) {
    BaseSignUpDetailsFragment.restartOnboarding(fragment)
  }
}
