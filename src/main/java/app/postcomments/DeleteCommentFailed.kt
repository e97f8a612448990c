/*
 * Error callback for deleting a comment: logs the throwable with the title, passes it to the
 * store's repository handler, then emits a CommentReportEvent through mutableCommentEvent.
 */
package app.postcomments

import app.booking2.Invoice
import kotlin.jvm.internal.Lambda
import logging.Logger

class DeleteCommentFailed(
    val store: PostCommentsStore,
    val comment: Invoice
) : Lambda<Unit>(1), Function1<Throwable, Unit> {

    override fun invoke(throwable: Throwable) {
        Logger.e(throwable, "Failed to delete comment: ${comment.title}")
        store.repository.handle(throwable)
        // A null title becomes an empty string here, so the event always carries a non-null id.
        store.mutableCommentEvent.j(
            PostCommentsStore.CommentStateEvent.CommentReportEvent(comment.title.orEmpty())
        )
    }
}
