package app.onboarding.joinpadoqs

import app.drawer.isNetworkError

/**
 * Invoked when an error is encountered when calling [JoinPadoqsViewModel.loadPadoqs].
 */
internal class OnFetchFailed(private val viewModel: JoinPadoqsViewModel) : (Throwable) -> Unit {

    /**
     * Network errors post NoInternet and all other errors post Failed. JoinStateObserver cancels
     * the debouncer for both.
     */
    override fun invoke(error: Throwable) {
        x00.a_2.a.e(error, "Failed to retrieve padoqs")
        viewModel.errorTracker.handle(error)
        // Indicate that the data loading operation failed
        if (error.isNetworkError()) {
            viewModel.mutableState.j(JoinPadoqsViewModel.JoinState.NoInternet)
        } else viewModel.mutableState.j(JoinPadoqsViewModel.JoinState.Failed)
    }
}
