/*
 * Reports a failure to the view model's errorReporter, then gives uiStateData a state whose only
 * set field is that error.
 */
package app.notifications.settings

class NotificationsErrorHandler(val viewModel: NotificationsSettingsViewModel) :
    (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        viewModel.errorReporter.handle(throwable)
        viewModel.uiStateData.j(NotificationsSettingsViewModel.NotificationsUiState(error = throwable))
    }
}
