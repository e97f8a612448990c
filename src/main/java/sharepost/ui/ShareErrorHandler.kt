/*
 * Error callback for the share request: logs it, passes it to the view model's error handler, then
 * posts a network-error or generic-error state.
 */
package sharepost.ui

import app.drawer.isNetworkError
import logging.Logger
import sharepost.ui.SharePostViewModel.ShareUiState

internal class ShareErrorHandler(private val viewModel: SharePostViewModel) : (Throwable) -> Unit {
	override fun invoke(error: Throwable) {
		Logger.e(error, "Failed to share post")
		viewModel.repository.handle(error)
		if (error.isNetworkError()) {
			// A new state replaces the old one whole, so loading resets to false and url to null.
			viewModel.uiState.value = ShareUiState(networkError = true)
		} else {
			viewModel.uiState.value = ShareUiState(genericError = true)
		}
	}
}
