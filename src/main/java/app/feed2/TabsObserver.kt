/*
 * Rebuilds the posts pager whenever a non-null group arrives. The tab strip and the admin page
 * appear only when isAdmin is true, and the pages get the draft currently held in postState.
 */
package app.feed2

import android.view.View
import androidx.lifecycle.Observer
import app.membership2.Group2
import app.model6.toUserProfile
import com.cydador.android.ui.main.me.posts.view.CydadorPostsViewActivity
import kotlinx.android.synthetic.main.activity_cydador_posts_view.*

class TabsObserver(private val activity: CydadorPostsViewActivity) : Observer<Group2>
{
	override fun onChanged(cydador: Group2?)
	{
		if (cydador != null)
		{
			activity.tl_appv_tabs.visibility = if (cydador.isAdmin) View.VISIBLE else View.GONE
			activity.vp_appv_pager.adapter = PostsPagerAdapter(activity.supportFragmentManager, activity, cydador.toUserProfile(), activity.viewModel.postState.value, cydador.isAdmin)
			activity.tl_appv_tabs.setupWithViewPager(activity.vp_appv_pager)
			// The limit equals the page count (1 or 2), so no page is destroyed when swiping.
			activity.vp_appv_pager.offscreenPageLimit = activity.vp_appv_pager.adapter!!.count
		}
	}
}
