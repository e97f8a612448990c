/*
 * Taps the comment input field of a PostCommentInputView when run; callOnClick fires the field's
 * click listener without a real touch event.
 */
package app.postcomments

import com.cydador.android.core.ui.edittext.UnfocusableEditText
import com.cydador.android.ui.posts.details.comments.PostCommentInputView
import com.vitastudent.my.R

class CommentInputClickRunnable(private val view: PostCommentInputView)
    : Runnable {

    override fun run() {

        // Trigger click
        view.findViewById<UnfocusableEditText>(R.id.uet_lpci_comment_input).callOnClick()

    }

}
