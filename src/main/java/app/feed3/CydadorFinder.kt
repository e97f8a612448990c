/*
 * Picks the first record in a page whose summary equals the draft's author, and throws
 * NoSuchElementException when none match.
 */
package app.feed3

import app.cards.draft.CardDraft
import forms.Record
import ix.Function

class CydadorFinder(private val cydador: CardDraft) : Function<List<Record>, Record> {
    override fun apply(page: List<Record>) =
            page.first { it.summary == cydador.author }
}
