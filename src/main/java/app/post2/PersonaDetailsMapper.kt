package app.post2

import app.booking2.Booking
import app.cards.draft.CardDraft
import app.event.Event
import app.mapper.toOrderDefault
import app.membership2.Persona
import io.reactivex.functions.Function

/** The persona's posts in the padoq (community) as post models, as the persona profile's configuration holds them. */
class PersonaDetailsMapper(val persona: Persona?, val community: CardDraft) : Function<List<Event>, List<Booking>> {
    override fun apply(events: List<Event>): List<Booking> = events.map { it.toOrderDefault() }
}
