/*
 * Puts drafts whose deleted flag is false before those where it is true.
 */
package ui.filterbar

import app.cards.draft.CardDraft

class PendingFirstComparator<T : Comparable<T>>() : Comparator<CardDraft> {
    override fun compare(first: CardDraft, second: CardDraft): Int {
        return compareValues(first.deleted, second.deleted)
    }
}
