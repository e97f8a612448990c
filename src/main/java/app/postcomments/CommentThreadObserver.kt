/*
 * Forwards each comment action event to the list view's onReportResult, along with its comment id,
 * the vote and like event classes, and false; CommentEventObserver uses the same method.
 */
package app.postcomments

import androidx.lifecycle.Observer
import com.cydador.android.ui.posts.details.comments.PostCommentsListView

class CommentThreadObserver(private val view: PostCommentsListView)
    : Observer<PostCommentsStore.CommentActionEvent> {

    override fun onChanged(event: PostCommentsStore.CommentActionEvent) {
        view.onReportResult(
            event,
            event.commentId,
            PostCommentsStore.CommentActionEvent.CommentVoteEvent::class,
            PostCommentsStore.CommentActionEvent.CommentLikeEvent::class,
            false
        )
    }

}
