/*
 * Success callback for deleting a comment: logs it, adds the title to store.seenIds, then emits a
 * CommentDeleteEvent; a null title is used as an empty string in both.
 */
package app.postcomments

import app.booking2.Invoice
import kotlin.jvm.internal.Lambda
import logging.Logger

class DeleteCommentSucceeded(
    val store: PostCommentsStore,
    val comment: Invoice
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        Logger.d("Successfully deleted comment: ${comment.title}")
        store.seenIds.add(comment.title.orEmpty())
        store.mutableCommentEvent.j(
            PostCommentsStore.CommentStateEvent.CommentDeleteEvent(comment.title.orEmpty())
        )
    }
}
