package app.posts.actions

import app.booking2.Booking
import com.cydador.android.ui.posts.PostView

class PostHideAction(
    val postView: PostView,
    val post: Booking
) : () -> Unit {

    /**
     * Mirror of PostLikeAction with liked = false. Success turns progress off; failure also shows
     * the reply-create error toast.
     */
    override fun invoke() {
        with(postView) {
            setProgressVisible(true)
            val actions = viewModel
            if (actions != null) {
                actions.submit(
                    liked = false,
                    post = this@PostHideAction.post,
                    currentUser = currentUser?.id,
                    onSuccess = ReplyHideAction(this@PostHideAction),
                    onFailure = ReplyErrorRevertAction(this@PostHideAction)
                )
            }
        }
    }
}
