package nonmember.feed.ui

import com.cydador.android.ui.padoqprofile.view.NonMemberCydadorFeedActivity

internal class ActivityRefresher(private val activity: NonMemberCydadorFeedActivity) : () -> Unit {
    override fun invoke() {
        // Needs cydador already loaded, because loadPosts reads the lateinit field.
        activity.viewModel.loadPosts()
    }
}
