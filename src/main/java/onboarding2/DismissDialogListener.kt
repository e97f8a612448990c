/*
 * Runs form validation again on the view model when any dialog button is clicked.
 */
package onboarding2

import dialogs.AlertDialog
import com.afollestad.materialdialogs.DialogAction

internal class DismissDialogListener(private val fragment: BaseSignUpDetailsFragment) :
  AlertDialog.DialogButtonListener {

  override fun onClick(dialog: AlertDialog, action: DialogAction) {
    fragment.formViewModel.validate()
  }
}
