package app.feed3

import androidx.lifecycle.Observer
import app.timeline.FinalCardOrder
import app.timeline.PrimaryCardOrder
import app.timeline.SecondaryCardOrder
import app.timeline.TagCardOrder
import app.timeline.TertiaryCardOrder

class PostsListObserver(private val fragment: HomeFeedFragment) : Observer<Any?> {
    override fun onChanged(state: Any?) {
        // Non-null cast: a null state throws here.
        val timelineState = state as FeedViewModel2.TimelineState
        // posts are sorted by a chain of orderings, one of them using the tags
        fragment.feedAdapter.setItems(timelineState.posts.sortedWith(FinalCardOrder(TagCardOrder(TertiaryCardOrder(SecondaryCardOrder(PrimaryCardOrder())), timelineState.tags))))
    }
}
