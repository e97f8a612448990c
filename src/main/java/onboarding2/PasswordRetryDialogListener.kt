/*
 * Retries login with the password currently held in passwordSubject, subscribes on the io
 * scheduler and sends the result to createUserObserver.
 */
package onboarding2

import dialogs.AlertDialog
import com.afollestad.materialdialogs.DialogAction
import schedulers.Schedulers

class PasswordRetryDialogListener(private val fragment: BaseSignUpDetailsFragment) : AlertDialog.DialogButtonListener {

  override fun onClick(dialog: AlertDialog, action: DialogAction) {
    val viewModel = fragment.formViewModel
    // passwordSubject must already hold a value, because it is read with !!.
    val request = viewModel.createUserTasks.login(viewModel.passwordSubject.value!!)
    request.subscribeOn(Schedulers.io).subscribe(viewModel.createUserObserver)
  }
}
