/*
 * Restarts onboarding through the fragment when any button of its dialog is clicked, whatever the
 * action was.
 */
package onboarding2

import dialogs.AlertDialog
import com.afollestad.materialdialogs.DialogAction

class BackToLoginDialogListener(private val fragment: BaseSignUpDetailsFragment) : AlertDialog.DialogButtonListener {

  override fun onClick(dialog: AlertDialog, action: DialogAction) {
    BaseSignUpDetailsFragment.restartOnboarding(fragment)
  }
}
