/*
 * Error callback for a topic update: logs the throwable, passes it to the view model's logger and
 * posts UpdateState.Failure.
 */
package app.notifications.topics

import logging.Logger

class UpdateErrorHandler(private val viewModel: NotificationTopicsViewModel) : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        Logger.error(p1, "Failed to update subscribed notification topics")
        viewModel.logger.handle(p1)
        viewModel.mutableUpdateState.postValue(NotificationTopicsViewModel.UpdateState.Failure)
    }
}
