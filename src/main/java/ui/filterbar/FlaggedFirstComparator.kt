/*
 * Uses the delegate comparator first; on its ties, the draft with the larger createdAt comes
 * first, because the arguments to compareValues are swapped.
 */
package ui.filterbar

import app.cards.draft.CardDraft

class FlaggedFirstComparator<T : Comparable<T>>(val delegate: Comparator<CardDraft>) : Comparator<CardDraft> {
    override fun compare(first: CardDraft, second: CardDraft): Int {
        val compareResult = delegate.compare(first, second)
        return if (compareResult == 0) {
            compareValues(second.createdAt, first.createdAt)
        } else {
            compareResult
        }
    }
}
