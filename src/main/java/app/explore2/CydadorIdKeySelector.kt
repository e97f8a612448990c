/*
 * Returns a card draft's title, the sort key for category results.
 */
package app.explore2

import app.cards.draft.CardDraft

internal object CydadorIdKeySelector : Function1<CardDraft, String?> {
    public override fun invoke(it: CardDraft): String? {
        return it.title
    }
}
