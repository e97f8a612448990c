/*
 * Each emitted list of conversations is handed to the comment input view, looked up by id in the
 * activity, as its mention candidates.
 */
package app.postcomments

import androidx.lifecycle.Observer
import app.model7.Conversation
import com.cydador.android.ui.posts.details.comments.PostCommentInputView
import com.cydador.android.ui.posts.details.comments.PostCommentsActivity
import com.vitastudent.my.R

/** The padoq's personas become the input's mention candidates. */
class CommentInputPersonasObserver(private val activity: PostCommentsActivity) : Observer<List<Conversation>> {
    override fun onChanged(value: List<Conversation>) {
        // The lookup runs on every change. If the view is missing from the layout, findViewById
        // yields null and this call throws.
        activity.findViewById<PostCommentInputView>(R.id.pciv_apc_comment_input).setMentions(value)
    }
}
