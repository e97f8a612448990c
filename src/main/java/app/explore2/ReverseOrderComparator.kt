/*
 * Orders card drafts by count, highest first: counts 2 and 5 put 5 first.
 */
package app.explore2

import app.cards.draft.CardDraft

class ReverseOrderComparator : Comparator<CardDraft> {
    override fun compare(a: CardDraft, b: CardDraft): Int {
        return compareValues(b.count, a.count)
    }
}
