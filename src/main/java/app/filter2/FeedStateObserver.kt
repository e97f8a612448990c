/*
 * Renders each FilterEvent on the activity's posts view. A RefreshEvent shows the loading state,
 * and every other value, null included, shows content. After that, a FailedEvent adds the generic
 * error, and a PostsEvent hands the posts view its conversation, items, the current actions, the
 * activity callbacks and the result's meta.
 */
package app.filter2

import androidx.lifecycle.Observer
import app.booking2.Booking
import com.cydador.android.ui.cydador.filter.filtered.FilteredPostListActivity
import com.cydador.android.ui.cydador.filter.filtered.FilteredPostListViewModel.FilterEvent

class FeedStateObserver(val activity: FilteredPostListActivity) : Observer<FilterEvent?> {
    override fun onChanged(value: FilterEvent?) {
        if (value is FilterEvent.RefreshEvent) {
            activity.binding.postsView.showLoading()
        } else {
            activity.binding.postsView.showContent()
        }
        if (value is FilterEvent.FailedEvent) {
            activity.binding.postsView.showGenericError()
        } else if (value is FilterEvent.PostsEvent) {
            val postsView = activity.binding.postsView
            val conversation = value.conversation
            // Copies the result's items into a new ArrayList before passing them to the view.
            val items = ArrayList<Booking>(value.result.items)
            val actions = activity.actionsViewModel().actions.getValue()
            postsView.setPostsForActivity(conversation, items, activity, actions, listener = activity.postsCallbacks, config = value.result.meta)
        }
    }
}
