/*
 * When creating a vote fails, hides the owner view's progress indicator and then shows the
 * vote-creating error toast.
 */
package app.posts.actions

import com.cydador.android.ui.posts.PostView
import com.vitastudent.my.R

class VoteErrorAction(
    val owner: ReactionResultHandler
) : Function0<Unit> {
    override fun invoke() {
        owner.view.setProgressVisible(false)
        PostView.showToast(owner.view, R.string.post_reply_vote_creating_error)
    }
}
