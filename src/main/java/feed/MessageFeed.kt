/*
 * Wraps the account source's events for the day so that each emission refreshes the last-seen
 * time.
 */
package feed

import api.AccountSource
import clock.Clock

class MessageFeed(val service: AccountSource, val scheduler: Clock) {

    companion object {

        fun observeMessages(feed: MessageFeed, forceRefresh: Boolean = false): cx.v_2<List<app.maintenance.model.ContentItem>> {
            val source = feed.service.getEventsForDay(forceRefresh)
            // Pairs the source with a LastSeenObserver bound to this feed; forceRefresh is passed
            // straight to getEventsForDay.
            return tx.d_2(source, LastSeenObserver(feed))
        }
    }
}
