package app.query

import app.booking2.Booking
import app.event.Event
import app.mapper.toOrderDefault
import ix.Function

/**
 * Turns the loader's posts into the post models the lists show. A post that fails to map is
 * reported through the loader's error handler and left out, so one bad post does not empty the feed.
 */
class ItemGrouper(private val loader: ItemLoader) : Function<List<Event>, List<Booking>> {
    override fun apply(events: List<Event>): List<Booking> =
        events.mapNotNull { event ->
            try {
                event.toOrderDefault()
            } catch (error: Exception) {
                loader.itemStore.handle(error)
                null
            }
        }
}
