/*
 * Error callback for PostLikeAction: it hides the progress indicator that the action showed, then
 * shows the reply creation error toast.
 */
package app.posts.actions

import com.cydador.android.ui.posts.PostView
import com.vitastudent.my.R

class ReplyCreateErrorAction(
    val replyState: PostLikeAction
) : () -> Unit {

    override fun invoke() = with(replyState.postView) {
        setProgressVisible(false)
        PostView.showToast(this, R.string.post_reply_create_error)
    }
}
