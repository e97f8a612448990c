/*
 * Error callback for PostHideAction: it hides the action's progress indicator and shows the reply
 * creation error toast.
 */
package app.posts.actions

import com.cydador.android.ui.posts.PostView
import com.vitastudent.my.R

class ReplyErrorRevertAction(
    val loader: PostHideAction
) : () -> Unit {

    override fun invoke() = with(loader.postView) {
        setProgressVisible(false)
        PostView.showToast(this, R.string.post_reply_create_error)
    }
}
