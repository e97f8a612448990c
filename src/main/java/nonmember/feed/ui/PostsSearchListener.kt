/*
 * Sends search text to the posts list only once the search is completed, so partial queries change
 * nothing; the query becomes the view's pending filter and the view is then asked to apply it.
 */
package nonmember.feed.ui

import com.cydador.android.core.ui.views.searchwidget.SearchWidget
import com.cydador.android.ui.padoqprofile.view.NonMemberCydadorFeedActivity
import com.cydador.android.ui.posts.PostsView
import com.vitastudent.my.R

internal class PostsSearchListener(private val activity: NonMemberCydadorFeedActivity) : SearchWidget.SearchWidgetListener {
	override fun onSearch(query: String, widgetOpen: Boolean, completed: Boolean) {
		if (completed) {
			val posts = activity.findCachedViewById(R.id.pv_vpp_posts) as PostsView
			posts.pendingFilter = query
			posts.applyFilter()
		}
	}
}
