/*
 * Posts explore content to the view model's state, or the empty event when a search found no
 * groups.
 */
package app.explore2

import app.model6.Alert

internal class ExploreStateUpdater(
    private val viewModel: ExploreViewModel,
    private val isSearch: Boolean
) : (Any?) -> Unit {

    override fun invoke(e: Any?) {
        val p = e as ExploreViewModel.ExploreEvent.Content

        if (isSearch && p.groups.isEmpty())
            viewModel.state.postValue(ExploreViewModel.ExploreEvent.Empty)
        else {
            viewModel.state.postValue(p)
            if (isSearch)
                // The label is the warning's message when the provider is a warning, else the
                // first group's name; first() cannot throw here because empty searches took the
                // other branch.
                viewModel.categoryLive.postValue(
                    ((viewModel.categoryProvider as? Alert.Warning)?.message) ?:
                        p.groups.first().name)
        }
    }
}
