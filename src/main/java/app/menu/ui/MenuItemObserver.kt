package app.menu.ui

import androidx.lifecycle.Observer
import app.model2.Record
import app.recentlyviewed.RecentlyViewedHandler

/**
 * Observes the recently viewed items of the view model
 */
class MenuItemObserver(private val owner: TileMenuDisplayFragment) :
    Observer<RecentlyViewedHandler.RecentlyViewedState> {
    /**
     * Only Content results update the tile. The payload must be a Record or the cast throws;
     * loading and failed results are ignored.
     */
    override fun onChanged(state: RecentlyViewedHandler.RecentlyViewedState) {
        if (state is RecentlyViewedHandler.RecentlyViewedState.Content) {
            val node = state.payload as Record
            owner.submitPostsItem(
                node.title!!,
                HorizontalPostsContainerItem.State.Loaded(state.items),
                node,
                owner.getOrCreatePostsAdapter(
                    node.weekday,
                    node.title!!
                )
            )
        }
    }

}
