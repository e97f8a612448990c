/*
 * Requests deletion of the current cydador by sending a feedback message through
 * communityRepository.preferences, with a subject and body that name its key. Subscribing posts
 * Loading through DeleteStartConsumer. The request runs on the io scheduler and reports on main,
 * where it ends in SendMessageFailureHandler or SettingsRefreshAction.
 */
package cydador.settings.ui

import com.cydador.android.ui.cydador.settings.CydadorSettingsActivity
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import app.model14.SupportType as FeedbackType

internal class DeleteCydadorAction(
    private val activity: CydadorSettingsActivity
) : () -> Unit {

    override fun invoke() {
        val viewModel = activity.viewModel
        val communityRepository = viewModel.communityRepository
        // Throws if cydadorState holds null; the id names the cydador in the feedback subject and
        // body.
        val cydadorKey = viewModel.cydadorState.value!!.author
        // Deletion is requested through a feedback message
        val request = communityRepository.preferences.uploadAttendees(
            FeedbackType.FEEDBACK,
            "Delete Cydador: $cydadorKey",
            "User has requested to delete cydador \"$cydadorKey\""
        ).doOnSubscribe(DeleteStartConsumer(viewModel))
        // The subscription is added to the view model's disposables rather than held by the
        // activity.
        viewModel.disposables += request
            .subscribeOn(viewModel.schedulers.io())
            .observeOn(viewModel.schedulers.main)
            .subscribeBy(
                onError = SendMessageFailureHandler(viewModel),
                onComplete = SettingsRefreshAction(viewModel)
            )
    }
}
