/*
 * Receives focus changes of the comment input and, only on gaining focus, posts
 * PostCommentsFocusRunnable to the view's message queue; losing focus does nothing.
 */
package app.postcomments

import com.cydador.android.ui.posts.details.comments.PostCommentInputView
import kotlin.jvm.internal.Lambda

class CommentInputFocusHandler(
    val view: PostCommentInputView)
    : Lambda<Unit>(1), Function1<Boolean, Unit> {

    override fun invoke(focused: Boolean) {

        // Trigger view focused callback
        if (focused) view.post(PostCommentsFocusRunnable(this))
    }
}
