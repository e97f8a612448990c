/*
 * Network errors are published as syncError without logging. Any other error is logged, passed to
 * the view model's logger and published as error. postValue allows calls from any thread.
 */
package app.feed3

import app.drawer.isNetworkError
import app.feed3.FeedViewModel2.CydadorUiState
import ix.Consumer
import x00.Logger

class SyncErrorConsumer(private val viewModel: FeedViewModel2) : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        if (e.isNetworkError()) {
            viewModel.cydadorStateLiveData.postValue(CydadorUiState(syncError = e))
        } else {
            Logger.error(e, "Failed to sync padoqs")
            viewModel.logger.onError(e)
            viewModel.cydadorStateLiveData.postValue(CydadorUiState(error = e))
        }
    }
}
