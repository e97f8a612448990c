/*
 * Handles a failed preview load. The error is logged and passed to the error reporter, then state
 * gets NoInternet for a network error and Error otherwise.
 */
package app.postpreview

import app.drawer.isNetworkError
import logging.Logger
import app.network.ErrorHandler

class PreviewErrorHandler(private val viewModel: PostPreviewViewModel, private val errorReporter: ErrorHandler) : (Throwable) -> Unit {
	override fun invoke(it: Throwable) {
		Logger.instance.e(it, "Failed to get group or post for preview")

		errorReporter.handle(it)

		if (it.isNetworkError()) {
			viewModel.state.post(PostPreviewViewModel.PostPreviewState.NoInternet)
		} else {
			viewModel.state.post(PostPreviewViewModel.PostPreviewState.Error)
		}
	}
}
