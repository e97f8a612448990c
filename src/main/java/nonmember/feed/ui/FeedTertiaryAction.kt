/*
 * Click handler that ignores the clicked view and shows the membership-pending dialog, as
 * FeedQuaternaryAction does.
 */
package nonmember.feed.ui

import android.view.View
import com.cydador.android.ui.padoqprofile.view.NonMemberCydadorFeedActivity

internal class FeedTertiaryAction(val activity: NonMemberCydadorFeedActivity) : Function1<View, Unit> {
    override fun invoke(view: View) {
        NonMemberCydadorFeedActivity.showMembershipPendingDialog(activity)
    }
}
