/*
 * Orders card drafts by a delegate comparator first, and breaks only its ties by title, lowercased
 * in the default locale.
 */
package ui.filterbar

import app.cards.draft.CardDraft
import java.util.Locale

class CaseInsensitiveNameComparator<T : Comparable<T>>(val delegate: Comparator<CardDraft>) : Comparator<CardDraft> {
    override fun compare(first: CardDraft, second: CardDraft): Int {
        val compareResult = delegate.compare(first, second)
        return if (compareResult == 0) {
            // Lowercasing makes titles that differ only in letter case, such as "Apple" and
            // "apple", compare as 0.
            val firstName = first.title.lowercase(Locale.getDefault())
            val secondName = second.title.lowercase(Locale.getDefault())
            compareValues(firstName, secondName)
        } else {
            compareResult
        }
    }
}
