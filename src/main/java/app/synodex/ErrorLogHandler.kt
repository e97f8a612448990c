/*
 * Logs a failure with the configured sub type in its message, passes the same throwable to the
 * error reporter, then publishes the saving state to the view model's config state.
 */
package app.synodex

import app.network.ErrorHandler

/**
 * Handle errors thrown when fetching user's recent posts for editing
 *
 */
class ErrorLogHandler(
    private val viewModel: SynoDexViewModel,
    private val reporter: ErrorHandler
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        x00.a_2.a.e(
            throwable,
            "Failed to observe posts for subtype: " +
                viewModel.args.subType
        )
        reporter.handle(throwable)
        viewModel.configState.j(SynoDexViewModel.UiState.PendingState.SavingState)
    }
}
