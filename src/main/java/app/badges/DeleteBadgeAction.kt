/*
 * Runs when the delete dialog's positive button is pressed. It deletes the badge through the
 * report API on an IO thread and handles the result on the main thread. Subscribing sets the
 * loading state. A failure is logged and marked as Failure, while completion removes the badge
 * from the list.
 */
package app.badges

import api.ReportApi
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.cydador.android.ui.cydador.settings.badges.list.BadgeListActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

class DeleteBadgeAction(
    private val activity: BadgeListActivity,
    private val badgeId: String
) : MaterialDialog.SingleButtonCallback {
    override fun onClick(dialog: MaterialDialog, which: DialogAction) {
        // Inside run, this is the view model, so each callback gets it and the subscription joins
        // its disposables.
        activity.viewModel.run {
            (repository.reportApi as ReportApi).deleteReport(selection.cydador.id, badgeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(SetLoadingOnAccept(this))
                .subscribeBy(
                    onError = LogDeleteFailureAction(this, badgeId),
                    onComplete = UpdatePersonaBadgesAction(this, badgeId)
                )
                .addTo(disposables)
        }
    }
}
