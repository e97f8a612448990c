/*
 * Posts a new UI state that has only the refreshing flag set.
 */
package app.explore2

internal class ExploreEmptyStateSetter(private val viewModel: ExploreViewModel) : () -> Unit {

    override operator fun invoke() {
        viewModel.uiState.postValue(ExploreViewModel.ExploreUiState(refreshing = true))
    }
}
