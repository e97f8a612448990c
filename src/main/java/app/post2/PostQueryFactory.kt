package app.post2

import api.CalendarApi2
import app.event.Event
import app.event.ItemType
import app.event.Rating
import app.event.TicketStatus
import app.model14.Position

class PostQueryFactory(val api: CalendarApi2, i: Int) {
    /** The API under the name the card's Remove share link (PostDataRefreshListener) calls it by. */
    val service: CalendarApi2 get() = api

    /**
     * The search receives s, t, p, s1, r and p1 in that order, with null in the other slots.
     */
    fun fetchPostPage(
        s: String,
        set: Set<String>?,
        t: ItemType? = null,
        p: Position? = null,
        list: List<String>?,
        list1: List<String>?,
        set1: Set<String>?,
        s1: String? = null,
        r: TicketStatus? = null,
        p1: Rating? = null,
    ) = api.queryLocalPosts(s, null, t, p, null, null, null, s1, r, p1)

    /** The padoq's posts of one sub type, from a position, as the interstitial post screen asks for them. */
    fun fetchPostPage(accountId: String, start: Position, category: String?): cx.v_2<List<Event>> =
        cx.v_2.of(api.queryLocalPosts(accountId, null, null, start, null, null, null, category, null, null))
}
