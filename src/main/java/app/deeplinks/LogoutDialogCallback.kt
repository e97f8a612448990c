/*
 * Runs the logout when the dialog's positive button is pressed. LogoutAction runs on the io
 * scheduler, LogoutEventConsumer fires on subscribe, and the error and completion handlers report
 * back to the menu view model.
 */
package app.deeplinks

import app.deeplinks.BaseDrawerActivity.TileActionObserver
import app.rx.AppSchedulers
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import io.reactivex.Completable
import io.reactivex.rxkotlin.subscribeBy

class LogoutDialogCallback(val handler: TileActionObserver) : MaterialDialog.SingleButtonCallback {
    override fun onClick(dialog: MaterialDialog, which: DialogAction) {
        val viewModel = handler.menuViewModel
        val request = Completable.fromAction(LogoutAction(viewModel))
        val subscription = request.subscribeOn(AppSchedulers.io)
                .doOnSubscribe(LogoutEventConsumer(viewModel))
                .subscribeBy(onError = LogoutErrorHandler(viewModel), onComplete = LogoutCompletion(viewModel))
        // The subscription lives in the view model's disposables, so its lifetime follows the view
        // model rather than the dialog or the activity.
        viewModel.disposables.add(subscription)
    }
}
