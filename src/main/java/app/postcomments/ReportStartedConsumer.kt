/*
 * Runs when the subscription starts: it ignores the received Disposable and emits a
 * CommentLikeEvent carrying the comment title, or an empty string.
 */
package app.postcomments

import app.booking2.Invoice

class ReportStartedConsumer(
    val store: PostCommentsStore,
    val comment: Invoice
) : ix.f_2<io.reactivex.disposables.Disposable> {

    override fun accept(subscription: io.reactivex.disposables.Disposable) {
        store.mutableActionEvent.j(
            PostCommentsStore.CommentActionEvent.CommentLikeEvent(comment.title.orEmpty())
        )
    }
}
