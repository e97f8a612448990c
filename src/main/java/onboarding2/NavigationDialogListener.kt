/*
 * On a dialog click, reloads through createUserTasks.pageLoader on the io scheduler and sends the
 * result to the view model's createUserObserver. The password retry listener sends its result to
 * the same observer.
 */
package onboarding2

import dialogs.AlertDialog
import com.afollestad.materialdialogs.DialogAction
import schedulers.Schedulers

class NavigationDialogListener(private val fragment: BaseSignUpDetailsFragment) : AlertDialog.DialogButtonListener {

  override fun onClick(dialog: AlertDialog, action: DialogAction) {
    val viewModel = fragment.formViewModel
    val request = viewModel.createUserTasks.pageLoader.load()
    request.subscribeOn(Schedulers.io).subscribe(viewModel.createUserObserver)
  }
}
