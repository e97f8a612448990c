/*
 * Runs one-time setup once the watched view has a nonzero size.
 */
package nonmember.feed.ui

import android.view.View
import android.view.ViewTreeObserver
import com.cydador.android.core.ui.views.avatar.NamedAvatarView
import com.cydador.android.ui.padoqprofile.view.NonMemberCydadorFeedActivity
import com.vitastudent.my.R

internal class SharedTransitionLayoutListener(
	private val layoutView: View,
	private val activity: NonMemberCydadorFeedActivity,
) : ViewTreeObserver.OnGlobalLayoutListener {
	override fun onGlobalLayout() {
		// Layout passes where either dimension is still zero return without doing anything and
		// keep the listener registered.
		if (layoutView.measuredWidth > 0 && layoutView.measuredHeight > 0) {
			// Removed first so the reveal, the transition listener and the name setup run only
			// once.
			layoutView.viewTreeObserver.removeOnGlobalLayoutListener(this)
			// The header content is revealed only if the activity's configuration asks for it.
			if (activity.configuration.showHeader) {
				activity.showHeaderContent()
			}
			activity.window.sharedElementEnterTransition
				.addListener(TransitionEndListener(activity))
			val avatar = activity.findCachedViewById(R.id.nav_vpp_photo) as NamedAvatarView
			// The avatar gets its shared transition name here, after the end-of-transition
			// listener is added.
			avatar.transitionName = activity.getString(R.string.transition_cydador_explore_view)
		}
	}
}
