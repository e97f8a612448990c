/*
 * Fades the feed header as the app bar collapses: the absolute offset divided by the bar's total
 * scroll range gives a progress from 0 (expanded) to 1 (collapsed), and the header content's alpha
 * is one minus that.
 */
package nonmember.feed.ui

import android.widget.FrameLayout
import android.widget.LinearLayout
import com.google.android.material.appbar.AppBarLayout
import com.cydador.android.ui.padoqprofile.view.NonMemberCydadorFeedActivity
import com.vitastudent.my.R
import kotlin.math.abs

internal class AppBarFadeListener(private val activity: NonMemberCydadorFeedActivity) : AppBarLayout.OnOffsetChangedListener {
	override fun onOffsetChanged(layout: AppBarLayout, verticalOffset: Int) {
		val progress = abs(verticalOffset.toFloat()) /
			(activity.findCachedViewById(R.id.vpp_appbar) as AppBarLayout).totalScrollRange
		val content = activity.findCachedViewById(R.id.vpp_ll_appbar_content) as LinearLayout
		content.alpha = (1f - progress)
		// The avatar fades out twice as fast as the rest of the header
		val container = activity.findCachedViewById(R.id.fl_anmpv_avatar_container) as FrameLayout
		// At progress 0.25 the content is at alpha 0.75 and the avatar at 0.5, and the avatar
		// reaches 0 at progress 0.5.
		container.alpha = (1f - progress * 2)
	}
}
