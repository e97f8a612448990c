package app.postpreview

import com.google.android.material.tabs.TabLayout
import com.cydador.android.ui.padoqprofile.post.PostPreviewActivity
import com.vitastudent.my.R

class CommentsScrollHandler(private val activity: PostPreviewActivity) : (Float) -> Unit {
	// The offset comes in percent; the tab indicator follows it from the first tab
	override fun invoke(offset: Float) {
		// Example: an offset of 50 gives 0.5, halfway from tab 0 toward tab 1.
		activity.findViewById<TabLayout>(R.id.tl_app_tabs).setScrollPosition(0, offset / 100, true, true)
	}
}
