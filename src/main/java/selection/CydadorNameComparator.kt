/*
 * Orders drafts by the natural order of their titles, via compareValues.
 */
package selection

import app.cards.draft.CardDraft

internal class CydadorNameComparator : Comparator<CardDraft> {

    override fun compare(lhs: CardDraft, rhs: CardDraft) =
        compareValues(lhs.title, rhs.title)
}
