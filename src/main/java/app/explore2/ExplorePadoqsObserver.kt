/*
 * Forwards each new card list, with the view model's current explore state, to the emitter, which
 * emits only when both are non-null.
 */
package app.explore2

import androidx.lifecycle.Observer
import app.cards.draft.CardDraft

internal class ExplorePadoqsObserver(
    private val consumer: ExplorePadoqsEmitter,
    private val viewModel: ExploreViewModel
) : Observer<List<CardDraft>?> {

    public override fun onChanged(t: List<CardDraft>?) = consumer.emitPadoqs(t, viewModel.exploreState.value)
}
