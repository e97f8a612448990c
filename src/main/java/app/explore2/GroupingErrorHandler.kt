/*
 * Logs a grouping failure, hands it to the view model's logger, then posts a state for the
 * interests observer.
 */
package app.explore2

import app.drawer.isNetworkError

/**
 * Invoke this to transition to an error state.
 */
internal class GroupingErrorHandler(private val viewModel: ExploreViewModel) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        x00.a_2.a.e(throwable, "Failed to get cydador grouping")
        viewModel.logger.handle(throwable)
        // Network errors post Refreshing, which InterestsStateObserver turns into a no-internet
        // toast; every other error posts Offline.
        if (throwable.isNetworkError()) {
            viewModel.state.postValue(ExploreViewModel.ExploreEvent.Refreshing)
        } else {
            viewModel.state.postValue(ExploreViewModel.ExploreEvent.Offline)
        }
    }
}
