/*
 * Forwards each comment state event from PostCommentsStore to the list view's onReportResult,
 * along with its comment id, the report and edit event classes, and true.
 */
package app.postcomments

import androidx.lifecycle.Observer
import com.cydador.android.ui.posts.details.comments.PostCommentsListView

class CommentEventObserver(private val view: PostCommentsListView)
    : Observer<PostCommentsStore.CommentStateEvent> {

    override fun onChanged(event: PostCommentsStore.CommentStateEvent) {
        view.onReportResult(
            event,
            event.commentId,
            PostCommentsStore.CommentStateEvent.CommentReportEvent::class,
            PostCommentsStore.CommentStateEvent.CommentEditEvent::class,
            true
        )
    }

}
