/*
 * Orders card drafts by count, descending; equal counts compare as zero.
 */
package app.explore2

import app.cards.draft.CardDraft
import java.util.Comparator

class ItemComparator<T> : Comparator<CardDraft> {

    // Highest count first.
    override fun compare(left: CardDraft, right: CardDraft)
            = compareValues(right.count, left.count)
}
