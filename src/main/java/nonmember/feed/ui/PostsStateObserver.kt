/*
 * Applies each FeedState emission to the posts area of the non-member feed: the loading
 * controller, the search widget and the PostsView content. A loaded state hands a sorted copy of
 * its posts and paging to the view. FeedEmptyState shows the connection error and FeedErrorState
 * the generic error.
 */
package nonmember.feed.ui

import androidx.lifecycle.Observer
import app.booking2.Booking
import app.ui2.setVisible
import com.cydador.android.core.ui.views.searchwidget.SearchWidget
import com.cydador.android.ui.padoqprofile.view.NonMemberCydadorFeedActivity
import com.cydador.android.ui.posts.PostsView
import com.vitastudent.my.R
import nonmember.feed.ui.CydadorViewModel.FeedState as CydadorPostsState
import nonmember.feed.ui.CydadorViewModel.FeedState.FeedItemsState as PostsLoadedState
import nonmember.feed.ui.CydadorViewModel.FeedState.FeedEmptyState as PostsRefreshingState

class PostsStateObserver<T>(val activity: NonMemberCydadorFeedActivity) : Observer<T> {
    override fun onChanged(t: T) {
        val state = t as CydadorPostsState?
        activity.postsController.toggle(
            state == CydadorPostsState.FeedLoadingState
        )
        val widget = activity.findViewById<SearchWidget>(R.id.sw_anmpv_search)
        val cached = state as? PostsLoadedState
        val page = if (null == cached) null else cached.page
        val posts = if (null == page) null else page.posts
        // The search widget shows only for a FeedItemsState whose page holds at least one post,
        // and any other state, null included, hides it.
        widget.setVisible(
            null != cached && null != page && null != posts && !posts.isEmpty()
        )
        if (state is PostsLoadedState) {
            // Posts are sorted into a new ArrayList with PostsComparator, so the latest checkOut
            // comes first and the state's own list keeps its order.
            activity.findViewById<PostsView>(R.id.pv_vpp_posts).setPostsForActivity(
                null,
                ArrayList(
                    state.page.posts.sortedWith(PostsComparator<Booking>())
                ),
                activity,
                null,
                false,
                activity.feedPresenter,
                state.page.paging
            )
        } else if (state is PostsRefreshingState) {
            activity.findViewById<PostsView>(R.id.pv_vpp_posts).showConnectionError()
        } else if (state is CydadorPostsState.FeedErrorState) {
            activity.findViewById<PostsView>(R.id.pv_vpp_posts).showGenericError()
        }
    }
}
