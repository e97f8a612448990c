/*
 * Click handler that ignores the clicked view and passes the activity to
 * NonMemberCydadorFeedActivity.handleSecondaryAction.
 */
package nonmember.feed.ui

import android.view.View
import com.cydador.android.ui.padoqprofile.view.NonMemberCydadorFeedActivity

internal class FeedSecondaryAction(val activity: NonMemberCydadorFeedActivity) : Function1<View, Unit> {
    override fun invoke(view: View) {
        NonMemberCydadorFeedActivity.handleSecondaryAction(activity)
    }
}
