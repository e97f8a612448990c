package app.postpreview

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.cydador.android.ui.padoqprofile.post.PostPreviewActivity
import com.cydador.android.ui.posts.details.comments.PostCommentsListView
import com.vitastudent.my.R

class TabSelectionHandler(private val activity: PostPreviewActivity) : TabLayout.OnTabSelectedListener {
	/**
	 * Reselection is routed to selection, so both collapse the app bar and may scroll.
	 */
	override fun onTabReselected(tab: TabLayout.Tab) = onTabSelected(tab)

	override fun onTabSelected(tab: TabLayout.Tab) {
		activity.findViewById<AppBarLayout>(R.id.abl_app_app_bar).setExpanded(false)

		// Only positions 0 and 1 scroll the comments; any other value only collapses the app bar.
		when (tab.position) {
			0 -> activity.findViewById<PostCommentsListView>(R.id.pclv_app_comments).scrollToTop()
			1 -> activity.findViewById<PostCommentsListView>(R.id.pclv_app_comments).scrollToLastItem(false)
		}
	}

	override fun onTabUnselected(tab: TabLayout.Tab) {}
}
