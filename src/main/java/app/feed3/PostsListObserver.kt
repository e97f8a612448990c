/*
 * Re-sorts the posts of each timeline state and hands the sorted list to the feed adapter.
 */
package app.feed3

import androidx.lifecycle.Observer
import ui.filterbar.CaseInsensitiveTitleComparator
import ui.filterbar.FlaggedFirstComparator
import ui.filterbar.KeyIndexComparator
import ui.filterbar.PendingFirstComparator
import ui.filterbar.UnreadFirstComparator

class PostsListObserver(private val fragment: HomeFeedFragment) : Observer<Any?> {
    override fun onChanged(state: Any?) {
        // The comparators wrap one another, and only KeyIndexComparator receives the state's tags.
        // sortedWith returns a new list, so the state's own posts keep their order.
        val timelineState = state as FeedViewModel2.TimelineState
        // posts are sorted by a chain of orderings, one of them using the tags
        fragment.feedAdapter.setItems(timelineState.posts.sortedWith(CaseInsensitiveTitleComparator<String>(KeyIndexComparator<String>(FlaggedFirstComparator<String>(UnreadFirstComparator<String>(PendingFirstComparator<String>())), timelineState.tags))))
    }
}
