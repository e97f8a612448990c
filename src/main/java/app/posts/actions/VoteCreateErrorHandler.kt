/*
 * Hides progress on the owning handler's view, then shows the post_reply_vote_creating_error
 * toast.
 */
package app.posts.actions

import com.cydador.android.ui.posts.PostView
import com.vitastudent.my.R

internal class VoteCreateErrorHandler(private val owner: ReactionResultHandler) : () -> Unit {

    override fun invoke() {
        owner.view.setProgressVisible(false)
        PostView.showToast(owner.view, R.string.post_reply_vote_creating_error)
    }

}
