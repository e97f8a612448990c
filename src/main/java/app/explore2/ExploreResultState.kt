/*
 * Maps a non-null record to detail and posts it as the UI state's main item.
 */
package app.explore2

import app.drawer.mapDetail
import forms.Record

class ExploreResultState(private val viewModel: ExploreViewModel) : (Record?) -> Unit {
    override operator fun invoke(p: Record?) {
        viewModel.uiState.postValue(ExploreViewModel.ExploreUiState(cydador = mapDetail(p!!)))
    }
}
