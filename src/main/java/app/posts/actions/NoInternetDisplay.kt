/*
 * Poll-vote callback for a missing connection: hides progress on the holder's post view and shows
 * the no-internet toast.
 */
package app.posts.actions

import com.cydador.android.ui.posts.PostView
import com.vitastudent.my.R

class NoInternetDisplay(private val holder: PollVoteSubmitter) : () -> Unit {
    override fun invoke() {
        holder.postView.setProgressVisible(false)
        PostView.showToast(holder.postView, R.string.no_internet)
    }
}
