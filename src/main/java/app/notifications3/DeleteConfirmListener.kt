package app.notifications3

import d3.AlertDialog
import com.afollestad.materialdialogs.DialogAction
import scheduling.Schedulers
import profile.model.SessionSummary
import rxjava.ext.subscribeCompletableBy

/**
 * The positive button listener used to indicate that deletion should trigger
 *
 * @property fragment the fragment to trigger delete
 */
internal class DeleteConfirmListener(private val fragment: DeletableNotificationsFragment, private val notification: SessionSummary) : AlertDialog.DialogButtonListener {

    override fun onClick(dialog: AlertDialog, which: DialogAction) {
        // Deletion is keyed by the notification title, the same value used for item ids. It runs
        // on IO, and the subscription joins the view model's disposables. Failures go to
        // DeleteNotificationFailureHandler.
        fragment.viewModel.analytics.renameProfile(notification.title!!).execute(Schedulers.IO)
            .subscribeCompletableBy(DeleteNotificationFailureHandler(fragment.viewModel))
            .let { fragment.viewModel.disposables.add(it) }
    }

}
