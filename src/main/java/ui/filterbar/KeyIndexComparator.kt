/*
 * Refines a delegate comparator: on its ties, drafts are ordered by where their author sits in
 * keyOrder. An author missing from keyOrder counts as keyOrder.size, so drafts with unlisted
 * authors come after all listed ones.
 */
package ui.filterbar

import app.cards.draft.CardDraft

class KeyIndexComparator<T : Comparable<T>>(
    val delegate: Comparator<CardDraft>,
    val keyOrder: List<String>,
) : Comparator<CardDraft> {
    override fun compare(first: CardDraft, second: CardDraft): Int {
        val compareResult = delegate.compare(first, second)
        return if (compareResult == 0) {
            val firstKeyIndex = keyOrder.indexOf(first.author)
            // With keyOrder ["a", "b"], author "b" gives 1 and an unknown author gives 2, so "b"
            // sorts first.
            val firstNonNullIndex = if (firstKeyIndex > -1) firstKeyIndex else keyOrder.size
            val secondKeyIndex = keyOrder.indexOf(second.author)
            val secondNonNullIndex = if (secondKeyIndex > -1) secondKeyIndex else keyOrder.size
            compareValues(firstNonNullIndex, secondNonNullIndex)
        } else {
            compareResult
        }
    }
}
