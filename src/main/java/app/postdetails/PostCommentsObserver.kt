/*
 * Passes each emitted list of Conversation objects to the activity's comment input view through
 * setMentions.
 */
package app.postdetails

import androidx.lifecycle.Observer
import app.model7.Conversation
import com.cydador.android.ui.posts.details.PostDetailsActivity
import com.cydador.android.ui.posts.details.comments.PostCommentInputView

class PostCommentsObserver<T>(private val activity: PostDetailsActivity): Observer<T> {

    override fun onChanged(users: T) {
        // A null emission is skipped, so setMentions is not called and the input keeps whatever
        // mentions it already had.
        val mentions = users as List<Conversation>?
        if (mentions != null) {
            (activity.binding.commentInput as PostCommentInputView).setMentions(mentions)
        }
    }
}
