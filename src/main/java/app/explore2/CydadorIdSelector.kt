/*
 * Returns a card draft's title, the sort key for search results.
 */
package app.explore2

import app.cards.draft.CardDraft

internal object CydadorIdSelector : Function1<CardDraft, String?> {
    public override fun invoke(it: CardDraft): String? {
        return it.title
    }
}
