/*
 * Logs a failure from opening explore, then posts a UI state that carries it as the cause for
 * network errors and as the error otherwise.
 */
package app.explore2

import app.drawer.isNetworkError
import x00.a_2

internal class ExploreErrorHandler(private val viewModel: ExploreViewModel) : (Any?) -> Unit {

    public override fun invoke(p1: Any?) {
        val t = p1 as Throwable
        a_2.a.e(t, "failed open explore cydador use case")
        viewModel.uiState.postValue(
            if (t.isNetworkError()) ExploreViewModel.ExploreUiState(cause = t)
            else ExploreViewModel.ExploreUiState(error = t))
    }
}
