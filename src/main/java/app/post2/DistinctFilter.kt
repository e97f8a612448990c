/*
 * Keeps only the first event for each contactEmail, in list order.
 */
package app.post2

import app.event.Event
import io.reactivex.functions.Function

object DistinctFilter : Function<List<Event>, List<Event>> {
    override fun apply(t: List<Event>): List<Event> {
        return t.distinctBy { it.contactEmail }
    }
}
