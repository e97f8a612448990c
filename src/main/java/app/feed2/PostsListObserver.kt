/*
 * Each new result is sorted latest checkOut first and filtered through the fragment's
 * shouldShowPost. It is then copied into an ArrayList and passed to the posts view with the
 * current filter, the post-actions source and the result meta.
 */
package app.feed2

import androidx.lifecycle.Observer
import app.query.Result
import kotlinx.android.synthetic.main.fragment_posts_view.*

class PostsListObserver(val fragment: BasePostsFragment) : Observer<Result>
{
	override fun onChanged(result: Result)
	{
		var posts = result.items
		posts = posts.sortedWith(PostComparator())
		fragment.pv_fpv_posts.setPostsFromFragment(fragment.viewModel.filterLiveData.value, ArrayList(posts.filter { fragment.shouldShowPost(it) }), fragment, fragment.viewModel.lazyPostsSource.value, false, fragment.postsCallbacks, result.meta)
	}
}
