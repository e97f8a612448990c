/*
 * On ties from the delegate comparator, puts pinned drafts before unpinned ones by swapping the
 * arguments to compareValues.
 */
package ui.filterbar

import app.cards.draft.CardDraft

class UnreadFirstComparator<T : Comparable<T>>(val delegate: Comparator<CardDraft>) : Comparator<CardDraft> {
    override fun compare(first: CardDraft, second: CardDraft): Int {
        val compareResult = delegate.compare(first, second)
        return if (compareResult == 0) {
            compareValues(second.pinned, first.pinned)
        } else {
            compareResult
        }
    }
}
