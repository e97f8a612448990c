/*
 * On any dialog button click, shows the progress indicator and then signs the user out in the
 * background.
 */
package onboarding2

import dialogs.AlertDialog
import com.afollestad.materialdialogs.DialogAction
import cx.a_2 as ApiRequest
import io.reactivex.rxkotlin.subscribeBy as subscribeWithDefaults
import schedulers.Schedulers
import nx.CallableCompletable as TaskRequest

internal class CreateUserDialogListener(private val fragment: BaseSignUpDetailsFragment) : AlertDialog.DialogButtonListener {

  override fun onClick(dialog: AlertDialog, action: DialogAction) {
    fragment.progressController.setActive()
    val viewModel = fragment.formViewModel
    // SignOutTask is wrapped as a completable request, and subscribing on Schedulers.io keeps the
    // work off the calling thread.
    val logout: ApiRequest = TaskRequest(SignOutTask(viewModel))
    // The subscription goes into signUpDisposables, so it is released along with the view model's
    // other sign-up work. LogoutErrorHandler is passed as the first subscribeBy argument.
    viewModel.signUpDisposables.add(logout.subscribeOn(Schedulers.io).subscribeWithDefaults(LogoutErrorHandler))
  }
}
