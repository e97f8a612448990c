package app.postcomments

import app.booking2.Invoice

class ReportStartedConsumer(
    val store: PostCommentsStore,
    val comment: Invoice
) : ix.f_2<fx.c_2> {

    /**
     * Runs when the request is subscribed to, before any result arrives; emits an action event for
     * this comment's title.
     */
    override fun accept(subscription: fx.c_2) {
        store.mutableActionEvent.j(
            PostCommentsStore.CommentActionEvent.CommentLikeEvent(comment.title.orEmpty())
        )
    }
}
