/*
 * Pushes each combined posts state into the posts view, along with the fragment, its presenter as
 * listener and the view model's post actions.
 */
package app.feed3

import androidx.lifecycle.Observer
import com.cydador.android.ui.posts.PostsView
import com.vitastudent.my.R

class PostsObserver(private val fragment: HomeFeedFragment) : Observer<Any?> {
    override fun onChanged(posts: Any?) {
        val state = posts as FeedViewModel2.CombinedPosts
        // The posts are copied into a fresh ArrayList, and the state's sort order is passed as
        // config.
        fragment.requireView().findViewById<PostsView>(R.id.pv_hff_posts).setPostsFromFragment(
            posts = ArrayList(state.posts),
            fragment = fragment,
            postActions = fragment.viewModel.lazyPadoqs.value,
            listener = fragment.postsPresenter,
            config = state.sortOrder
        )
    }
}
