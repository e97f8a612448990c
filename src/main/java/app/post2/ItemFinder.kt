package app.post2

import app.event.Ticket
import app.membership2.Group2
import io.reactivex.Maybe
import io.reactivex.functions.Function

class ItemFinder<T, R>(val request: Group2) : Function<List<Ticket>, Maybe<Ticket>> {
    override fun apply(t: List<Ticket>): Maybe<Ticket> {
        // Only the first ticket whose channel equals the persona's id counts. An empty list or no
        // match completes the Maybe empty.
        val found = t.firstOrNull {
            it.channel == request.id
        }
        return if (found != null) Maybe.just(found) else Maybe.empty()
    }
}
