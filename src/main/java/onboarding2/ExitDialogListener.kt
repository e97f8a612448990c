/*
 * Restarts onboarding when any exit-dialog button is clicked, whatever the action was.
 */
package onboarding2

import dialogs.AlertDialog
import com.afollestad.materialdialogs.DialogAction

class ExitDialogListener(private val fragment: BaseSignUpDetailsFragment) : AlertDialog.DialogButtonListener {

  override fun onClick(dialog: AlertDialog, action: DialogAction) {
    BaseSignUpDetailsFragment.restartOnboarding(fragment)
  }
}
