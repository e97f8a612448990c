/*
 * Success callback for reporting a comment: logs the title and emits a CommentReplyEvent through
 * mutableActionEvent, using an empty string for a null title.
 */
package app.postcomments

import app.booking2.Invoice
import kotlin.jvm.internal.Lambda
import logging.Logger

class ReportCommentSucceeded(
    val store: PostCommentsStore,
    val comment: Invoice
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        Logger.d("Successfully reported comment: ${comment.title}")
        store.mutableActionEvent.j(
            PostCommentsStore.CommentActionEvent.CommentReplyEvent(comment.title.orEmpty())
        )
    }
}
