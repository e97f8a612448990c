/*
 * Shows a snackbar for each non-null error, with the loading-error text formatted with the
 * community noun; its try-again action calls the activity view model's fetchPost.
 */
package app.feed2

import androidx.lifecycle.Observer
import com.cydador.android.ui.main.me.posts.view.CydadorPostsViewActivity
import com.vitastudent.my.R

class LoadErrorObserver(private val activity: CydadorPostsViewActivity) : Observer<Throwable>
{
	override fun onChanged(it: Throwable?)
	{
		if (it != null)
		{
			activity.showSnackbar(activity.getString(R.string.account_posts_loading_error, activity.getString(R.string.community_noun_singular)), { activity.viewModel.fetchPost() },
					R.string.try_again)
		}
	}
}
