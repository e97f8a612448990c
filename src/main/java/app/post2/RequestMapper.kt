/*
 * For each Group2, fetches replies with the four fixed constructor values and emits the first
 * ticket whose channel matches that Group2's id, or completes empty.
 */
package app.post2

import app.event.ItemType
import app.event.Ticket
import app.membership2.Group2
import io.reactivex.Maybe
import io.reactivex.functions.Function

class RequestMapper<T, R>(
        val api: ApiClient,
        val path: String,
        val method: String,
        val timeout: Int,
        val options: ItemType
)
    : Function<Group2, io.reactivex.Maybe<Ticket>> {
    override fun apply(t: Group2): Maybe<Ticket> {
        return api.http.getReplies(path, method, timeout, options).flatMapMaybe(ItemFinder<Any, Any>(t))
    }
}
