package ui.filterbar

import app.cards.draft.CardDraft

class RankByKeyComparator<T : Comparable<T>>(val rankByKey: Map<String, T?>) : Comparator<CardDraft> {
    // Arguments are swapped so that higher ranks come first.
    override fun compare(first: CardDraft, second: CardDraft): Int {
        val firstRank = rankByKey[second.author]
        val secondRank = rankByKey[first.author]
        // compareValues puts null first, so with the swapped arguments unranked authors sort last.
        return compareValues(firstRank, secondRank)
    }
}
