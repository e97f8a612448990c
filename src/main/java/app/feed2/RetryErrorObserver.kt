/*
 * Shows the loading-error snackbar for each non-null error; unlike LoadErrorObserver, its
 * try-again action calls fetchPosts on the activity view model.
 */
package app.feed2

import androidx.lifecycle.Observer
import com.cydador.android.ui.main.me.posts.view.CydadorPostsViewActivity
import com.vitastudent.my.R

class RetryErrorObserver(private val activity: CydadorPostsViewActivity) : Observer<Throwable>
{
	override fun onChanged(it: Throwable?)
	{
		if (it != null)
		{
			activity.showSnackbar(activity.getString(R.string.account_posts_loading_error, activity.getString(R.string.community_noun_singular)), { activity.viewModel.fetchPosts() },
					R.string.try_again)
		}
	}
}
