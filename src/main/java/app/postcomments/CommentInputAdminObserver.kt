package app.postcomments

import androidx.lifecycle.Observer
import com.cydador.android.ui.posts.details.comments.PostCommentInputView
import com.cydador.android.ui.posts.details.comments.PostCommentsActivity
import com.vitastudent.my.R

/** Whether she is an admin of the post's padoq: an admin chooses her role when she comments. */
class CommentInputAdminObserver(private val activity: PostCommentsActivity) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        activity.findViewById<PostCommentInputView>(R.id.pciv_apc_comment_input).currentUserAdmin = value
    }
}
