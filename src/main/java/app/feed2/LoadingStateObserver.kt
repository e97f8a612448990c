/*
 * Shows the posts content only when ready is true; false or null, including readyLiveData's
 * initial false, shows loading.
 */
package app.feed2

import androidx.lifecycle.Observer
import kotlinx.android.synthetic.main.fragment_posts_view.*

class LoadingStateObserver(private val fragment: BasePostsFragment) : Observer<Boolean>
{
	override fun onChanged(ready: Boolean?)
	{
		if (ready == true)
		{
			fragment.pv_fpv_posts.showContent()
		}
		else
		{
			fragment.pv_fpv_posts.showLoading()
		}
	}
}
