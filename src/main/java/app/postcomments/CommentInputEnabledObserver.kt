/*
 * Follows a boolean live value. On every change it looks up the comment input view by id and
 * enables or disables it to match the value.
 */
package app.postcomments

import androidx.lifecycle.Observer
import com.cydador.android.ui.posts.details.comments.PostCommentInputView
import com.cydador.android.ui.posts.details.comments.PostCommentsActivity
import com.vitastudent.my.R

class CommentInputEnabledObserver(private val activity: PostCommentsActivity) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        activity.findViewById<PostCommentInputView>(R.id.pciv_apc_comment_input).isEnabled = value
    }
}
