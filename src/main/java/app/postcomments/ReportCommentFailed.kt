/*
 * Error callback for reporting a comment: logs the throwable with the title, passes it to the
 * repository handler, then emits a CommentVoteEvent through mutableActionEvent.
 */
package app.postcomments

import app.booking2.Invoice
import kotlin.jvm.internal.Lambda
import logging.Logger

class ReportCommentFailed(
    val store: PostCommentsStore,
    val comment: Invoice
) : Lambda<Unit>(1), Function1<Throwable, Unit> {

    override fun invoke(throwable: Throwable) {
        Logger.e(throwable, "Failed to report comment: ${comment.title}")
        store.repository.handle(throwable)
        // The title, or an empty string when null, identifies the comment in the emitted event.
        store.mutableActionEvent.j(
            PostCommentsStore.CommentActionEvent.CommentVoteEvent(comment.title.orEmpty())
        )
    }
}
