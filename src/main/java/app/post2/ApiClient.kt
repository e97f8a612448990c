package app.post2

import api.CalendarApi2
import app.cydador.repository.CydadorFetcher
import app.event.ItemType
import app.event.Ticket

/**
 * Pairs the CydadorFetcher config with the CalendarApi2 that RequestMapper calls through http.
 */
class ApiClient(val config: CydadorFetcher,
        val http: CalendarApi2) {

    /**
     * The first reply of the given type on the post version, or empty when there is none.
     */
    fun getPostVotePrice(cydadorId: String, postId: String, version: Int, type: ItemType): cx.k_2<Ticket> =
        cx.k_2.of(http.getReplies(cydadorId, postId, version, type).flattenAsObservable { it }.firstElement())
}
