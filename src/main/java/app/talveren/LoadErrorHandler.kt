/*
 * Turns a failed zone load into a terminal picker state: the error is logged, passed to the view
 * model's logger, then mapped to NoInternet for network errors and Error otherwise.
 */
package app.talveren

import app.drawer.isNetworkError
import logging.Logger

class LoadErrorHandler(val viewModel: TalveRenViewModel) : (Throwable) -> Unit {
    fun onLoadError(it: Throwable) {
        Logger.instance.e(it, "Failed to get interests")
        viewModel.logger.handle(it)
        if (it.isNetworkError()) {
            viewModel.stateBus.postValue(TalveRenViewModel.PickerState.NoInternet)
        } else {
            viewModel.stateBus.postValue(TalveRenViewModel.PickerState.Error)
        }
    }

    override fun invoke(error: Throwable) {
        onLoadError(error)
    }
}
