/*
 * Shows a connection-error snackbar whenever a non-null Unit event arrives; its try-again action
 * calls the activity view model's fetchPost.
 */
package app.feed2

import androidx.lifecycle.Observer
import com.cydador.android.ui.main.me.posts.view.CydadorPostsViewActivity
import com.vitastudent.my.R

class ConnectionErrorObserver(private val activity: CydadorPostsViewActivity) : Observer<Unit>
{
	override fun onChanged(it: Unit?)
	{
		if (it != null)
		{
			activity.showSnackbar(activity.getString(R.string.account_posts_connection_error), { activity.viewModel.fetchPost() },
					R.string.try_again)
		}
	}
}
