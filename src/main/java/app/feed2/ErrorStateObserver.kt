/*
 * A non-null error shows the posts view's generic error state, and the null reset from loadPosts
 * is ignored.
 */
package app.feed2

import androidx.lifecycle.Observer
import kotlinx.android.synthetic.main.fragment_posts_view.*

class ErrorStateObserver(private val fragment: BasePostsFragment) : Observer<Throwable?>
{
	override fun onChanged(error: Throwable?)
	{
		if (error != null)
		{
			fragment.pv_fpv_posts.showGenericError()
		}
	}
}
