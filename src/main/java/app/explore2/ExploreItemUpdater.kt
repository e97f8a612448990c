/*
 * Turns a record into detail and posts it as the UI state's last item, taking the footer from the
 * draft when a draft was given.
 */
package app.explore2

import app.cards.draft.CardDraft
import app.drawer.mapDetail
import forms.Record

class ExploreItemUpdater(private val viewModel: ExploreViewModel, private val cydador: CardDraft?) : (Record?) -> Unit {

    override fun invoke(p: Record?) {
        val detail = mapDetail(p!!)
        if (cydador != null) detail.footer = cydador.footer
        viewModel.uiState.postValue(ExploreViewModel.ExploreUiState(lastCydador = detail))
    }
}
