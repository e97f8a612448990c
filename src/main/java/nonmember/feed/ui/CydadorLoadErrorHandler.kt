/*
 * Handles a failed cydador load: it logs the error and posts ErrorEvent for a network error or
 * NoAccessEvent for any other failure. It then always passes the error to the shared ErrorHandler.
 */
package nonmember.feed.ui

import app.drawer.isNetworkError
import app.network.ErrorHandler
import logging.Logger

internal class CydadorLoadErrorHandler(private val viewModel: CydadorViewModel,
                                     private val errorCallback: ErrorHandler) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Logger.error(error, "Failed to get cydador details")
        if (isNetworkError(error)) {
            viewModel.events.postValue(CydadorViewModel.CydadorEvent.ErrorEvent)
        } else {
            viewModel.events.postValue(CydadorViewModel.CydadorEvent.NoAccessEvent)
        }
        errorCallback.handle(error)
    }
}
