package app.notifications3

import dialogs.MaterialDialog
import dialogs.DialogAction
import scheduling.Schedulers
import profile.model.SessionSummary
import rxjava.ext.subscribeSingleBy

/**
 * The positive button listener used to indicate that deletion should trigger
 *
 * @property fragment the fragment to trigger delete
 */
internal class DeleteConfirmListener(private val fragment: DeletableNotificationsFragment, private val notification: SessionSummary) : MaterialDialog.SingleButtonCallback {

    override fun onClick(dialog: MaterialDialog, which: DialogAction) {
        // Deletion is keyed by the notification title, the same value used for item ids. It runs
        // on IO, and the subscription joins the view model's disposables. Failures go to
        // DeleteNotificationFailureHandler.
        fragment.viewModel.analytics.deleteNotification(notification.title).execute(Schedulers.IO)
            .subscribeSingleBy(DeleteNotificationFailureHandler(fragment.viewModel))
            .let { fragment.viewModel.disposables.add(it) }
    }

}
