/*
 * Shows the feed activity's header content once the observed transition has ended.
 */
package nonmember.feed.ui

import android.transition.Transition
import com.cydador.android.ui.padoqprofile.view.NonMemberCydadorFeedActivity

class TransitionEndListener(private val activity: NonMemberCydadorFeedActivity) :
    TransitionListenerBase() {
    override fun onTransitionEnd(transition: Transition) {
        activity.showHeaderContent()
    }
}
