/*
 * Shows the activity's loading overlay container while loading is true, and removes it from layout
 * (GONE) when loading is false or null.
 */
package app.feed2

import android.view.View
import androidx.lifecycle.Observer
import com.cydador.android.ui.main.me.posts.view.CydadorPostsViewActivity
import kotlinx.android.synthetic.main.activity_cydador_posts_view.*

class LoadingVisibilityObserver(private val activity: CydadorPostsViewActivity) : Observer<Boolean>
{
	override fun onChanged(loading: Boolean?)
	{
		activity.fl_appv_loading_container.visibility = if (loading == true) View.VISIBLE else View.GONE
	}
}
