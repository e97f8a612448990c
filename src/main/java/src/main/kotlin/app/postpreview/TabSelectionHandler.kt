package app.postpreview

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.cydador.android.ui.padoqprofile.post.PostPreviewActivity
import com.cydador.android.ui.posts.details.comments.PostCommentsListView
import com.vitastudent.my.R

class TabSelectionHandler(private val activity: PostPreviewActivity) : TabLayout.d_2 {
	/**
	 * a is routed to b, so both collapse the app bar and may scroll.
	 */
	override fun a(tab: TabLayout.g_2) = b(tab)

	override fun b(tab: TabLayout.g_2) {
		activity.findViewById<AppBarLayout>(R.id.abl_app_app_bar).setExpanded(false)

		// Only d values 0 and 1 scroll the comments; any other value only collapses the app bar.
		when (tab.d) {
			0 -> activity.findViewById<PostCommentsListView>(R.id.pclv_app_comments).scrollToTop()
			1 -> activity.findViewById<PostCommentsListView>(R.id.pclv_app_comments).scrollToLastItem(false)
		}
	}

	override fun c(tab: TabLayout.g_2) {}
}
