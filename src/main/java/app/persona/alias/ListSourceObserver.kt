/*
 * Re-runs the combined-list update when a card draft arrives, taking contacts from the draft and
 * the other inputs from the view model.
 */
package app.persona.alias

import androidx.lifecycle.Observer
import app.cards.draft.CardDraft

internal class ListSourceObserver(private val updater: CombinedListUpdater, private val viewModel: PersonaAliasViewModel) : Observer<CardDraft> {

    override fun onChanged(t: CardDraft) {
        updater(t.contacts, viewModel.profileState.value, viewModel.fields.value)
    }
}
