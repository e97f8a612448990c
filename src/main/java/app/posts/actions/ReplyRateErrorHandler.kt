/*
 * Poll reply-rate failure callback: hides progress on the holder's post view and shows the
 * reply-rate creation error toast.
 */
package app.posts.actions

import com.cydador.android.ui.posts.PostView
import com.vitastudent.my.R

class ReplyRateErrorHandler(private val holder: PollVoteSubmitter) :
    () -> Unit {
    override fun invoke() {
        holder.postView.setProgressVisible(false)
        PostView.showToast(holder.postView, R.string.post_reply_rate_creating_error)
    }
}
